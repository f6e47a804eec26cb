/*
 * Maps each network record to a yk1 holding two of the record's strings, one SDK version and a
 * list of xk1 entries built from that network's adapter records. An adapter that resolves through
 * qf2.a gives an entry with its adapter version and true. One that throws or resolves to null
 * gives an entry with no version and false.
 */
package com.yandex.mobile.ads.impl;

import collections.CollectionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkAdapterInfoMapper {
    public String sdkVersion;
    
    public final ArrayList mapNetworks(List list) {
        ArrayList result = new ArrayList(CollectionsUtil.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            mk1 mediationNetworkData = (mk1) it.next();
            Iterable list2 = mediationNetworkData.c;
            ArrayList result2 = new ArrayList(CollectionsUtil.sizeOrDefault(list2, 10));
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                lk1 mediationAdapterData = (lk1) it2.next();
                com.monetization.ads.mediation.base.a_2 adapter;
                try {
                    // Any Exception from resolving the adapter is swallowed and treated like a
                    // null result, so one failing adapter does not abort the whole mapping.
                    adapter = (com.monetization.ads.mediation.base.a_2) qf2.a(mediationAdapterData.b);
                } catch (Exception unused) {
                    adapter = null;
                }
                xk1 networkAdapterInfo;
                if (adapter == null) {
                    networkAdapterInfo = new xk1(mediationAdapterData.a, null, false);
                } else {
                    ci1 adapterWrapper = new ci1(adapter);
                    // The first adapter that loads supplies the network's SDK version
                    if (this.sdkVersion == null) {
                        this.sdkVersion = adapterWrapper.b().getNetworkSdkVersion();
                    }
                    networkAdapterInfo = new xk1(mediationAdapterData.a, adapterWrapper.b().getAdapterVersion(), true);
                }
                result2.add(networkAdapterInfo);
            }
            ArrayList result3 = result2;
            // The collected version is handed to this network and then cleared, so the next
            // network starts fresh and receives null if none of its adapters resolve.
            String str = this.sdkVersion;
            this.sdkVersion = null;
            String str2 = mediationNetworkData.a;
            String str3 = mediationNetworkData.b.b;
            result.add(new yk1(str2, str3, str, result3));
        }
        return result;
    }
}
