package com.yandex.mobile.ads.mediation.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobCustomViewWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobFrameLayoutWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapperProvider;

/**
 * This class corrects a view hierarchy before mediated native ad of AdMob is bound to an adView.
 */
public final class AdMobViewCorrector {

    /**
     * One provider per corrector. It picks the wrapper for both wrapping and unwrapping, so both
     * directions agree for the same view.
     */
    @NonNull
    private final AdMobViewWrapperProvider wrapperProvider = new AdMobViewWrapperProvider();

    /**
     * Corrects the view by wrapping it into the AdMob AdView.
     *
     * @param adView View to wrap.
     * @param admobNativeAdView AdView to wrap view with.
     */
    public void correctAdView(
            @NonNull View adView,
            @NonNull j6.g_2 admobNativeAdView,
            @NonNull AdMobMediationDataParser mediationDataParser
    ) {
        // The wrapper type chosen for the view decides how it is placed inside the AdMob view.
        AdMobViewWrapper wrapper = wrapperProvider.getAdMobWrapper(adView);
        // The frame-layout wrapper is used only when the view really is a FrameLayout. Any other
        // combination leaves the view unchanged without an error.
        if (wrapper instanceof AdMobCustomViewWrapper) {
            ((AdMobCustomViewWrapper) wrapper).wrapAdView(
                    adView, admobNativeAdView, mediationDataParser);
        } else if (wrapper instanceof AdMobFrameLayoutWrapper && adView instanceof FrameLayout) {
            ((AdMobFrameLayoutWrapper) wrapper).wrapAdView(
                    (FrameLayout) adView, admobNativeAdView, mediationDataParser);
        }
    }

    /**
     * Unwraps the view from the AdMob AdView.
     *
     * @param adView View to clean.
     */
    public void cleanAdView(@NonNull View adView) {
        // The wrapper is looked up again, not remembered, so it must resolve the same way as
        // during wrapping.
        AdMobViewWrapper wrapper = wrapperProvider.getAdMobWrapper(adView);
        // Unwrapping mirrors correctAdView branch for branch. A view that was not wrapped is left
        // alone.
        if (wrapper instanceof AdMobCustomViewWrapper) {
            ((AdMobCustomViewWrapper) wrapper).unwrapAdView(adView);
        } else if (wrapper instanceof AdMobFrameLayoutWrapper && adView instanceof FrameLayout) {
            ((AdMobFrameLayoutWrapper) wrapper).unwrapAdView((FrameLayout) adView);
        }
    }

}
