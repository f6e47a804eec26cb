/*
 * Reads a loaded native ad into a MediatedNativeAdAssets by casting it to vl and querying its
 * delegate a. Each delegate call is wrapped so that a RemoteException is passed to e0_2.h and that
 * single value falls back to null, false or 0, so one failed read never aborts the build. Images
 * need both a drawable and a URI, media needs a video controller reporting true, and the rating
 * drops -1 and zero.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c6.i2_2;

import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.xg_2;

import e6.e0_2;

import java.util.List;

public final class AdMobMediatedAdAssetsCreator {
    private static final double INVALID_RATING = 0d;
    public static final Companion Companion = new Companion(null);

    @Nullable
    private String getDomain(@NonNull j6.e_2 admobUnifiedNativeAd) {
        xg_2 nativeAdDelegate = ((vl) admobUnifiedNativeAd).a;
        String domain;
        try {
            domain = nativeAdDelegate.D();
        } catch (RemoteException e) {
            e0_2.h("", e);
            domain = null;
        }
        String advertiser = null;
        try {
            advertiser = nativeAdDelegate.e();
        } catch (RemoteException e) {
            e0_2.h("", e);
        }
        // The first value wins when present. The second is used only when the first is null or its
        // read failed, so both may be null and the domain left unset.
        return domain != null ? domain : advertiser;
    }

    @Nullable
    private MediatedNativeAdImage getIcon(@Nullable j6.c_2 iconImage) {
        return iconImage != null
                ? getNativeAdImage(iconImage)
                : null;
    }

    @Nullable
    private MediatedNativeAdImage getImage(@Nullable List<? extends j6.c_2> images) {
        // A null list skips the fg.p_2.A1 call and gives no image; a null result from that call
        // also gives no image.
        j6.c_2 firstImage = images != null ? (j6.c_2) fg.p_2.A1(images) : null;
        return firstImage != null ? getNativeAdImage(firstImage) : null;
    }

    @Nullable
    private MediatedNativeAdMedia getMedia(@NonNull j6.e_2 admobUnifiedNativeAd) {
        xg_2 nativeAdDelegate = ((vl) admobUnifiedNativeAd).a;
        i2_2 videoController;
        try {
            // q() is called twice, once for the null check and once for the wrapper. A null result
            // means no controller and therefore no media.
            videoController = nativeAdDelegate.q() != null ? new i2_2(nativeAdDelegate.q()) : null;
        } catch (RemoteException e) {
            e0_2.h("", e);
            videoController = null;
        }
        boolean isVideoController = false;
        if (videoController != null) {
            try {
                isVideoController = videoController.a.f();
            } catch (RemoteException e) {
                e0_2.h("", e);
                isVideoController = false;
            }
        }
        if (isVideoController) {
            float aspectRatio;
            try {
                aspectRatio = videoController.a.k();
            } catch (RemoteException e) {
                e0_2.h("", e);
                // If reading the aspect ratio fails, media is still built, with a ratio of 0.
                aspectRatio = 0f;
            }
            return new MediatedNativeAdMedia.Builder(aspectRatio).build();
        }
        return null;
    }

    @Nullable
    private MediatedNativeAdImage getNativeAdImage(@NonNull j6.c_2 nativeAdImage) {
        Uri uri = ((ul) nativeAdImage).c;
        String uriString = uri != null ? uri.toString() : null;
        Drawable drawable = ((ul) nativeAdImage).b;
        // Both a drawable and a non-empty URI string are required; for example, a drawable with an
        // empty URI yields null, leaving the icon or image unset. Width and height come from the
        // drawable's intrinsic size, which Android reports as -1 when the drawable has none.
        if (drawable == null || (uriString == null || uriString.length() == 0)) {
            return null;
        }

        MediatedNativeAdImage.Builder builder = new MediatedNativeAdImage.Builder(uriString);
        builder.setWidth(drawable.getIntrinsicWidth());
        builder.setHeight(drawable.getIntrinsicHeight());
        builder.setDrawable(drawable);
        return builder.build();
    }

    @Nullable
    private String getStarRating(@NonNull j6.e_2 admobUnifiedNativeAd) {
        Double rating = null;
        try {
            double starRating = ((vl) admobUnifiedNativeAd).a.k();
            // A value of -1 means no rating and leaves it null. For example, 4.5 becomes "4.5",
            // 0.0 is dropped by the check below, and a failed read also gives null.
            if (starRating != -1) {
                rating = starRating;
            }
        } catch (RemoteException e) {
            e0_2.h("", e);
        }

        // A zero rating is treated as missing.
        return rating != null && rating == INVALID_RATING
                ? null
                : rating != null ? rating.toString() : null;
    }

    @NonNull
    public MediatedNativeAdAssets createMediatedNativeAdAssets(
            @NonNull j6.e_2 admobUnifiedNativeAd
    ) {
        MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder();
        vl nativeAd = (vl) admobUnifiedNativeAd;
        xg_2 nativeAdDelegate = nativeAd.a;

        String body;
        try {
            body = nativeAdDelegate.v();
        } catch (RemoteException e) {
            e0_2.h("", e);
            body = null;
        }
        // A null body is passed on as null. The same applies to
        // call to action, domain, price and title.
        builder = builder.setBody(body);

        String callToAction;
        try {
            callToAction = nativeAdDelegate.i();
        } catch (RemoteException e) {
            e0_2.h("", e);
            callToAction = null;
        }
        // The icon comes from field c and the image from field b of the cast ad. Each helper may
        // return null, which leaves that asset unset.
        builder = builder.setCallToAction(callToAction)
                .setDomain(getDomain(admobUnifiedNativeAd))
                .setIcon(getIcon(nativeAd.c))
                .setImage(getImage(nativeAd.b))
                .setMedia(getMedia(admobUnifiedNativeAd));

        String price;
        try {
            price = nativeAdDelegate.z();
        } catch (RemoteException e) {
            e0_2.h("", e);
            price = null;
        }
        builder = builder.setPrice(price)
                .setRating(getStarRating(admobUnifiedNativeAd));

        String title = null;
        try {
            title = nativeAdDelegate.t();
        } catch (RemoteException e) {
            e0_2.h("", e);
        }
        MediatedNativeAdAssets mediatedAdAssets = builder
                .setTitle(title)
                .build();

        return mediatedAdAssets;
    }

    /**
     * Holds no state; the constructor taking rg.e_2 ignores its argument and only calls the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(rg.e_2 marker) {
            this();
        }
    }

}
