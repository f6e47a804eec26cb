/*
 * Turns each loaded native ad into the mediation's form. The assets creator builds the asset set,
 * and a renderer is made from the same ad and the data parser; both are then wrapped in an
 * AdMobNativeAd. The asset set alone decides which listener method is called, so the reported ad
 * type depends only on the rating produced by the creator.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer;

public final class AdMobAdLoadedListener implements j6.d_2 {

    @NonNull
    private final AdMobMediatedAdAssetsCreator mediatedAdAssetsCreator;
    @NonNull
    private final AdMobMediationDataParser mediationDataParser;
    @NonNull
    private final MediatedNativeAdapterListener mediatedNativeAdapterListener;

    public AdMobAdLoadedListener(
            @NonNull AdMobMediatedAdAssetsCreator mediatedAdAssetsCreator,
            @NonNull AdMobMediationDataParser mediationDataParser,
            @NonNull MediatedNativeAdapterListener mediatedNativeAdapterListener
    ) {
        this.mediatedAdAssetsCreator = mediatedAdAssetsCreator;
        this.mediationDataParser = mediationDataParser;
        this.mediatedNativeAdapterListener = mediatedNativeAdapterListener;
    }

    // Ads carrying a star rating are reported as app install ads.
    private boolean isAppInstallAd(@NonNull MediatedNativeAdAssets mediatedAdAssets) {
        return (mediatedAdAssets.getRating() != null);
    }

    @Override
    public void onNativeAdLoaded(@NonNull j6.e_2 admobUnifiedNativeAd) {
        MediatedNativeAdAssets mediatedAdAssets =
                mediatedAdAssetsCreator.createMediatedNativeAdAssets(admobUnifiedNativeAd);
        AdMobAdRenderer adRenderer = new AdMobAdRenderer(admobUnifiedNativeAd, mediationDataParser);
        AdMobNativeAd mediatedNativeAd =
                new AdMobNativeAd(admobUnifiedNativeAd, adRenderer, mediatedAdAssets);
        // For example, an ad rated 4.5 carries rating "4.5" and goes to onAppInstallAdLoaded,
        // while a rating of 0 or -1, or a failed read, becomes null in the creator, so that ad is
        // reported as a content ad.
        if (isAppInstallAd(mediatedAdAssets)) {
            mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd);
        } else {
            mediatedNativeAdapterListener.onContentAdLoaded(mediatedNativeAd);
        }
    }
}
