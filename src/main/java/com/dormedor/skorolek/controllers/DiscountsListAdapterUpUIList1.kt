/*
 * Receives a loaded Yandex native ad for one list item and stores it on that item. It then hooks
 * logging of the ad's impression, click and app-switch events, and asks the adapter to redraw that
 * item's row. It is handed to the ad loader as a plain function, so it runs asynchronously, some
 * time after the item was created.
 */
package com.dormedor.skorolek.controllers

import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeGenericAd

internal class DiscountsListAdapterUpUIList1(private val adapter: DiscountsListAdapter, private val _listItem: DiscountsListAdapter._DiscountsListItem) : (NativeGenericAd) -> Unit {
    override fun invoke(nativeGenericAd: NativeGenericAd) {
        (_listItem as DiscountsListAdapter.DiscountListItem_adYa).setYaAd(nativeGenericAd)
        nativeGenericAd.setAdEventListener(object : NativeAdEventListener {
            override fun onAdImpression(nativeGenericAd: NativeGenericAd?) {
                System.out.println("sseeeeener impress")
            }

            override fun onAdClicked() {
                System.out.println("sseeeeener click")

                (_listItem as DiscountsListAdapter.DiscountListItem_adYa).setUrl("123")
                println((_listItem as DiscountsListAdapter.DiscountListItem_adYa)._url)
            }

            override fun onLeftApplication() {
                System.out.println("sseeeeener leftapp")
            }

            override fun onReturnedToApplication() {
                System.out.println("sseeeeener returnapp")
            }
        })

        // indexOf gives -1 when the item has left the list meanwhile, for example after a clearing
        // reload, so no row is refreshed then.
        val index = adapter._discountsListItems.indexOf(_listItem)
        if ( index >= 0 ) adapter.notifyItemChanged(index)
    }
}
