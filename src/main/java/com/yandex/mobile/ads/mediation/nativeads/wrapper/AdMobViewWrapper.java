/*
 * Declares the wrap and unwrap contract for placing a NativeAdView around or inside an ad view,
 * plus the view ids used to find the inserted views again.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.view.View;

import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

import j6.NativeAdView;

public interface AdMobViewWrapper<T extends View> {
    /**
     * Companion repeats the same values; the wrappers tag and look up views with these numbers, so
     * wrap and unwrap must agree on them.
     */
    int ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310;
    int ADMOB_VIEW_ID = 2309;
    int WRAPPING_FRAME_ID = 1997;
    Companion Companion_2 = Companion.$$INSTANCE;

    void unwrapAdView(T adView);

    void wrapAdView(T adView, NativeAdView adMobView, AdMobMediationDataParser mediationDataParser);

    public static final class Companion {
        public static final int ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310;
        public static final int ADMOB_VIEW_ID = 2309;
        public static final int WRAPPING_FRAME_ID = 1997;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
