/*
 * Places an AdMobMediaView inside a MediaView through an intermediate AdMobMediaViewContainer that
 * keeps the native ad's media aspect ratio, and removes that container on unwrap. The ratio is
 * computed from the ad on each wrap, and the container is tagged ADMOB_MEDIA_VIEW_CONTAINER_ID so
 * unwrapAdMobMediaView can find it.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaViewContainer;
import com.yandex.mobile.ads.nativeads.MediaView;

import kotlin.jvm.internal.Intrinsics;

import j6.AdMobMediaView;
import j6.AdMobNativeAd;

public final class AdMobMediaViewWrapper {
    private final AdMobMediaAspectRatioProvider mediaContainerAspectRatioProvider = new AdMobMediaAspectRatioProvider();

    public final void wrapAdMobMediaView(AdMobNativeAd nativeAd, AdMobMediaView adMobMediaView, MediaView yandexMediaView) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(adMobMediaView, "adMobMediaView");
        Intrinsics.checkNotNullParameter(yandexMediaView, "yandexMediaView");
        Context context = yandexMediaView.getContext();
        float aspectRatio = this.mediaContainerAspectRatioProvider.getAspectRatio(nativeAd);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        AdMobMediaViewContainer adMobMediaViewContainer = new AdMobMediaViewContainer(context, aspectRatio);
        adMobMediaViewContainer.setId(2310);
        // The same MATCH_PARENT params object is passed to both addView calls; the container then
        // measures with the specs from its proportional spec provider.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        yandexMediaView.addView(adMobMediaViewContainer, layoutParams);
        adMobMediaViewContainer.addView(adMobMediaView, layoutParams);
    }

    public final void unwrapAdMobMediaView(MediaView yandexMediaView) {
        Intrinsics.checkNotNullParameter(yandexMediaView, "yandexMediaView");
        // Removing the container also takes the AdMobMediaView inside it out of the MediaView; if
        // no container is found, the call does nothing.
        View findViewById = yandexMediaView.findViewById(2310);
        if (findViewById != null) {
            yandexMediaView.removeView(findViewById);
        }
    }
}
