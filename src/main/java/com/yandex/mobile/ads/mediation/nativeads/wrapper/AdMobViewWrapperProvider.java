/*
 * Picks the wrapping strategy by view type: a FrameLayout gets a NativeAdView child, and any other
 * view is re-parented inside one. Each call creates a new wrapper.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobViewWrapperProvider {
    public final AdMobViewWrapper<? extends View> getAdMobWrapper(View adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        return adView instanceof FrameLayout ? new AdMobFrameLayoutWrapper() : new AdMobCustomViewWrapper();
    }
}
