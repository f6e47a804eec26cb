/*
 * Inserts a NativeAdView between an arbitrary ad view and its parent, and later takes it back out.
 * wrapAdView detaches adView, puts it inside the NativeAdView tagged ADMOB_VIEW_ID, puts that
 * inside an AdMobWrapperView tagged WRAPPING_FRAME_ID, and places the wrapper in adView's old slot
 * with adView's old layout params. unwrapAdView recognises that exact two-level chain by its ids,
 * puts adView back at the same index with the same params, and destroys the native ad held by the
 * removed NativeAdView. A view whose parent is not a ViewGroup is left untouched by both calls.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.NativeAdDelegate;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

import e6.Logger;

import kotlin.jvm.internal.Intrinsics;

import j6.NativeAdView;

public final class AdMobCustomViewWrapper implements AdMobViewWrapper<View> {
    @Override // com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper
    public void wrapAdView(View adView, NativeAdView adMobView, AdMobMediationDataParser mediationDataParser) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        Intrinsics.checkNotNullParameter(adMobView, "adMobView");
        Intrinsics.checkNotNullParameter(mediationDataParser, "mediationDataParser");
        // Without a ViewGroup parent there is no slot to swap the wrapper into, so wrapping is
        // silently skipped.
        ViewGroup parent = getParent(adView);
        if (parent != null) {
            Context context = adView.getContext();
            // Index and params are read before removeView, because after removal indexOfChild no
            // longer finds the view; reusing them keeps the wrapper at the same position among its
            // siblings.
            int indexOfChild = parent.indexOfChild(adView);
            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            parent.removeView(adView);
            adMobView.setId(2309);
            // -1 is MATCH_PARENT, so adView fills the NativeAdView and, below, the NativeAdView
            // fills the wrapper.
            adMobView.addView(adView, new FrameLayout.LayoutParams(-1, -1));
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewGroup createWrappingView = createWrappingView(context);
            createWrappingView.addView(adMobView, new FrameLayout.LayoutParams(-1, -1));
            parent.addView(createWrappingView, indexOfChild, layoutParams);
        }
    }

    @Override // com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobViewWrapper
    public void unwrapAdView(View adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Null unless adView sits in the exact id-tagged chain built by wrapAdView, so unwrapping
        // a view that was never wrapped does nothing.
        ViewGroup wrappingFrame = getWrappingFrame(adView);
        if (wrappingFrame != null) {
            ViewGroup parent = getParent(wrappingFrame);
            if (parent != null) {
                int indexOfChild = parent.indexOfChild(wrappingFrame);
                ViewGroup.LayoutParams layoutParams = wrappingFrame.getLayoutParams();
                // The wrapper's index and params are captured before it is removed; adView must be
                // detached from the NativeAdView before it is added to parent, since a view can
                // have only one parent.
                removeAdMobView(wrappingFrame, adView);
                parent.removeView(wrappingFrame);
                parent.addView(adView, indexOfChild, layoutParams);
            }
        }
    }

    /**
     * Finds the NativeAdView by ADMOB_VIEW_ID inside the wrapper, detaches adView from it, removes
     * it from the wrapper, then destroys its native ad; a RemoteException from destroy is logged,
     * and unwrapping still completes.
     */
    private final void removeAdMobView(ViewGroup wrappingFrameLayout, View adView) {
        View findViewById = wrappingFrameLayout.findViewById(2309);
        if (findViewById instanceof NativeAdView) {
            NativeAdView nativeAdView = (NativeAdView) findViewById;
            nativeAdView.removeView(adView);
            wrappingFrameLayout.removeView(findViewById);
            NativeAdDelegate nativeAdDelegate = nativeAdView.nativeAd;
            if (nativeAdDelegate != null) {
                try {
                    nativeAdDelegate.destroy();
                } catch (RemoteException e) {
                    Logger.error("Unable to destroy native ad view", e);
                }
            }
        }
    }

    private final FrameLayout createWrappingView(Context context) {
        AdMobWrapperView adMobWrapperView = new AdMobWrapperView(context);
        adMobWrapperView.setId(1997);
        return adMobWrapperView;
    }

    private final ViewGroup getWrappingFrame(View view) {
        View parent = getParent(view);
        // Both levels are checked by id: the parent must carry ADMOB_VIEW_ID and the grandparent
        // WRAPPING_FRAME_ID, otherwise the result is null.
        if (parent == null || 2309 != parent.getId()) {
            return null;
        }
        ViewGroup parent2 = getParent(parent);
        if (parent2 == null || 1997 != parent2.getId()) {
            return null;
        }
        return parent2;
    }

    /**
     * Null for a detached view or for a parent that is not a ViewGroup.
     */
    private final ViewGroup getParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            return (ViewGroup) parent;
        }
        return null;
    }
}
