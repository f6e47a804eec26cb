/*
 * Holds a loaded native ad together with its renderer and prebuilt assets. Binding and unbinding a
 * view go straight to the renderer's render and clean, and the assets are returned as they were
 * given at construction. destroy calls A() on the cast ad's delegate a; a RemoteException there is
 * passed to e0_2.h instead of propagating.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.vl;
import com.yandex.mobile.ads.nativeads.AdMobAdRenderer;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import e6.e0_2;

/**
 * Implementation mediated native ad for AdMob ad network
 */
public final class AdMobNativeAd implements MediatedNativeAd {
    @NonNull
    private final j6.e_2 nativeAd;
    @NonNull
    private final AdMobAdRenderer adRenderer;
    @NonNull
    private final MediatedNativeAdAssets mediatedNativeAdAssets;

    public AdMobNativeAd(
            @NonNull j6.e_2 nativeAd,
            @NonNull AdMobAdRenderer adRenderer,
            @NonNull MediatedNativeAdAssets mediatedNativeAdAssets
    ) {
        this.nativeAd = nativeAd;
        this.adRenderer = adRenderer;
        this.mediatedNativeAdAssets = mediatedNativeAdAssets;
    }

    @NonNull
    @Override
    public MediatedNativeAdAssets getMediatedNativeAdAssets() {
        return mediatedNativeAdAssets;
    }

    @Override
    public void unbindNativeAd(@NonNull NativeAdViewBinder viewBinder) {
        adRenderer.clean(viewBinder);
    }

    @Override
    public void bindNativeAd(@NonNull NativeAdViewBinder viewBinder) {
        adRenderer.render(viewBinder);
    }

    @Override
    public void destroy() {
        // Requires nativeAd to be a vl, the same cast the assets creator makes when building the
        // assets.
        try {
            ((vl) nativeAd).a.A();
        } catch (RemoteException e) {
            e0_2.h("", e);
        }
    }
}
