/*
 * Attaches a NativeAdView as an extra full-size child of a FrameLayout ad view instead of
 * re-parenting the ad view, and removes it again on unwrap. The NativeAdView is tagged
 * ADMOB_VIEW_ID so unwrapAdView can find it, and its gravity comes from the mediation data parser.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdDelegate;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

import e6.Logger;

import kotlin.jvm.internal.Intrinsics;

import j6.NativeAdView;

public final class AdMobFrameLayoutWrapper implements AdMobViewWrapper<FrameLayout> {
    @Override // com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper
    public void wrapAdView(FrameLayout adView, NativeAdView adMobView, AdMobMediationDataParser mediationDataParser) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        Intrinsics.checkNotNullParameter(adMobView, "adMobView");
        Intrinsics.checkNotNullParameter(mediationDataParser, "mediationDataParser");
        adMobView.setId(2309);
        adView.addView(adMobView, configureLayoutParams(mediationDataParser));
    }

    @Override // com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper
    public void unwrapAdView(FrameLayout adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // findViewById searches the whole subtree and returns the first match; if that match is
        // not a NativeAdView, nothing is treated as wrapped and the call does nothing.
        View findViewById = adView.findViewById(2309);
        if (findViewById instanceof NativeAdView) {
            adView.removeView(findViewById);
            NativeAdDelegate nativeAdDelegate = ((NativeAdView) findViewById).nativeAd;
            if (nativeAdDelegate != null) {
                try {
                    // A RemoteException from destroying the native ad is only logged, and the view
                    // has already been removed by then.
                    nativeAdDelegate.destroy();
                } catch (RemoteException e) {
                    Logger.error("Unable to destroy native ad view", e);
                }
            }
        }
    }

    private final FrameLayout.LayoutParams configureLayoutParams(AdMobMediationDataParser adMobMediationDataParser) {
        // -1 is MATCH_PARENT in both directions; the gravity parsed for the ad choices placement
        // decides where the NativeAdView's content sits.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = adMobMediationDataParser.parseAdChoicesGravity();
        return layoutParams;
    }
}
