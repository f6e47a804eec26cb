/*
 * FrameLayout used as the outer frame around a NativeAdView, keeping the NativeAdView's visibility
 * in step with the ad view it holds.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobWrapperView extends FrameLayout {
    public AdMobWrapperView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt;
        super.onLayout(changed, left, top, right, bottom);
        // Mirror the wrapped view's visibility on the AdMob view; an invisible wrapped view keeps it visible
        if (changed && (childAt = getChildAt(0)) != null && (childAt instanceof ViewGroup)) {
            // This runs only when the bounds changed, so a visibility change without a layout
            // change is not mirrored; child 0 is expected to be the NativeAdView, holding the ad
            // view as its own child 0, as AdMobCustomViewWrapper builds it.
            ViewGroup viewGroup = (ViewGroup) childAt;
            View childAt2 = viewGroup.getChildAt(0);
            if (childAt2 != null) {
                int visibility = childAt2.getVisibility();
                if (visibility == 4) {
                    viewGroup.setVisibility(0);
                } else {
                    viewGroup.setVisibility(visibility);
                }
            }
        }
    }
}
