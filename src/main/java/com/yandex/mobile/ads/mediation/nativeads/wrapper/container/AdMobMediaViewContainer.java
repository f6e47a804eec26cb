/*
 * FrameLayout that holds the AdMobMediaView and sizes itself from the media's aspect ratio. On
 * each measure pass the incoming width and height specs go to
 * AdMobProportionalMeasureSpecProvider, and the container measures with the specs it returns.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class AdMobMediaViewContainer extends FrameLayout {
    // Built once from the constructor's ratio, so showing a different ratio needs a new container.
    private final AdMobProportionalMeasureSpecProvider proportionalMeasureSpecProvider;

    public AdMobMediaViewContainer(Context context, float aspectRatio) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.proportionalMeasureSpecProvider = new AdMobProportionalMeasureSpecProvider(aspectRatio);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdMobProportionalMeasureSpecProvider.MeasureSpecHolder provideMeasureSpec = this.proportionalMeasureSpecProvider.provideMeasureSpec(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(provideMeasureSpec.getWidthMeasureSpec(), provideMeasureSpec.getHeightMeasureSpec());
    }
}
