/*
 * Works out the width-over-height aspect ratio of a native ad's media area. If the media content
 * has a video controller that reports video content, the video's ratio is used; otherwise the
 * ratio comes from the intrinsic size of the first image's drawable. Each RemoteException is
 * logged and treated as no data, and a missing or zero ratio falls back to 16:9, so getAspectRatio
 * never returns 0.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c6.VideoControllerWrapper;

import com.google.android.gms.internal.ads.MediaContent;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

import e6.Logger;

import fg.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import j6.AdMobImage;
import j6.AdMobNativeAd;

import java.util.ArrayList;

import rg.ConstructorMarker;

public final class AdMobMediaAspectRatioProvider {
    private static final float DEFAULT_ASPECT_RATIO = 1.7777778f;
    public static final Companion Companion = new Companion(null);

    private final Float getDrawableAspectRatio(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, so non-positive dimensions give null
        // instead of a ratio; a 1200x600 drawable gives 2.0.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }
        return Float.valueOf((float) intrinsicWidth / intrinsicHeight);
    }

    public final float getAspectRatio(AdMobNativeAd nativeAd) {
        Float drawableAspectRatio;
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        MediaContent mediaContent = ((UnifiedNativeAdImpl) nativeAd).mediaContent;
        VideoControllerWrapper videoControllerWrapper = null;
        try {
            if (mediaContent.getVideoController() != null) {
                videoControllerWrapper = new VideoControllerWrapper(mediaContent.getVideoController());
            }
        } catch (RemoteException e) {
            Logger.error("", e);
        }
        // hasVideoContent stays false when there is no controller or the query fails, which sends
        // the ad down the image path.
        boolean hasVideoContent = false;
        if (videoControllerWrapper != null) {
            try {
                hasVideoContent = videoControllerWrapper.videoController.hasVideoContent();
            } catch (RemoteException e) {
                Logger.error("", e);
                hasVideoContent = false;
            }
        }
        if (hasVideoContent) {
            float videoAspectRatio;
            try {
                videoAspectRatio = videoControllerWrapper.videoController.getAspectRatio();
            } catch (RemoteException e) {
                Logger.error("", e);
                // A failed ratio query gives 0, which the final check turns into the default; the
                // image is not tried in that case.
                videoAspectRatio = 0.0f;
            }
            drawableAspectRatio = Float.valueOf(videoAspectRatio);
        } else {
            drawableAspectRatio = getFirstImageAspectRatio(nativeAd);
        }
        return (drawableAspectRatio == null || drawableAspectRatio.floatValue() == 0.0f) ? DEFAULT_ASPECT_RATIO : drawableAspectRatio.floatValue();
    }

    private final Float getFirstImageAspectRatio(AdMobNativeAd adMobNativeAd) {
        Drawable drawable;
        ArrayList images = ((UnifiedNativeAdImpl) adMobNativeAd).images;
        Intrinsics.checkNotNullExpressionValue(images, "unifiedNativeAd.images");
        // Only the first image is used; an empty list, or a first image with no drawable, gives
        // null.
        AdMobImage adMobImage = (AdMobImage) CollectionsKt.firstOrNull(images);
        if (adMobImage == null || (drawable = ((NativeAdImageImpl) adMobImage).drawable) == null) {
            return null;
        }
        return getDrawableAspectRatio(drawable);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
