/*
 * Adapts w5.c_2 callbacks for a native ad to the mediation listener. A click is reported as
 * leaving the application and an impression is passed on. A load failure's code is turned into an
 * AdRequestError by the shared converter before it is reported. Open and close events produce no
 * listener call.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

public final class AdMobAdListener extends w5.c_2 {

    @NonNull
    private final AdMobAdapterErrorConverter adMobAdapterErrorConverter;

    @NonNull
    private final MediatedNativeAdapterListener mediatedNativeAdapterListener;

    public AdMobAdListener(
            @NonNull AdMobAdapterErrorConverter adMobAdapterErrorConverter,
            @NonNull MediatedNativeAdapterListener mediatedNativeAdapterListener
    ) {
        this.adMobAdapterErrorConverter = adMobAdapterErrorConverter;
        this.mediatedNativeAdapterListener = mediatedNativeAdapterListener;
    }

    @Override
    public void onAdClicked() {
        mediatedNativeAdapterListener.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull w5.n_2 loadAdError) {
        // Only loadAdError.a feeds the conversion; nothing else from the failure object reaches
        // the listener.
        AdRequestError error = adMobAdapterErrorConverter.convertAdMobErrorCode(loadAdError.a);
        mediatedNativeAdapterListener.onAdFailedToLoad(error);
    }

    @Override
    public void onAdImpression() {
        mediatedNativeAdapterListener.onAdImpression();
    }

    @Override
    public void onAdOpened() {
    }
}
