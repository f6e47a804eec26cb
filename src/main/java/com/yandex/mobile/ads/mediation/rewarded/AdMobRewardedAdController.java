/*
 * Owns the loaded rewarded ad and connects it to the mediated listener. Load results arrive
 * through onAdLoaded or onAdFailedToLoad, and a successful load stores the ad, which is what
 * isLoaded checks. showRewardedAd later attaches the full-screen callback and starts showing with
 * the earned-reward callback. Both callbacks are built once in the constructor and share the
 * listener and error handler.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.app.Activity;

import com.google.android.gms.internal.ads.ho;

import w5.n_2;

public final class AdMobRewardedAdController extends f6.b_2 {
    private final AdMobRewardedAdCallback adMobRewardedAdCallback;
    private final AdMobEarnedRewardCallback adMobEarnedRewardCallback;
    private final AdMobRewardedErrorHandler adMobRewardedErrorHandler;
    private final MediatedRewardedAdapterListener mediatedRewardedAdapterListener;
    /**
     * Null until onAdLoaded runs and never cleared in this class, so isLoaded stays true after a
     * show.
     */
    private l6.c_2 rewardedAd;

    public AdMobRewardedAdController(AdMobRewardedErrorHandler adMobRewardedErrorHandler, MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        super();
        hb.a_2.U(adMobRewardedErrorHandler, "adMobRewardedErrorHandler");
        hb.a_2.U(mediatedRewardedAdapterListener, "mediatedRewardedAdapterListener");
        this.adMobRewardedErrorHandler = adMobRewardedErrorHandler;
        this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener;
        this.adMobRewardedAdCallback = new AdMobRewardedAdCallback(adMobRewardedErrorHandler, mediatedRewardedAdapterListener);
        this.adMobEarnedRewardCallback = new AdMobEarnedRewardCallback(mediatedRewardedAdapterListener);
    }

    public final boolean isLoaded() {
        return this.rewardedAd != null;
    }

    public void onAdFailedToLoad(n_2 loadAdError) {
        hb.a_2.U(loadAdError, "loadAdError");
        this.adMobRewardedErrorHandler.handleOnAdFailedToLoad(loadAdError, this.mediatedRewardedAdapterListener);
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        // Bridges the generic override to the typed overload; an object that is not an l6.c_2
        // throws ClassCastException.
        onAdLoaded((l6.c_2) loadedAd);
    }

    public void onAdLoaded(l6.c_2 rewardedAd) {
        hb.a_2.U(rewardedAd, "rewardedAd");
        this.rewardedAd = rewardedAd;
        this.mediatedRewardedAdapterListener.onRewardedAdLoaded();
    }

    public final void showRewardedAd(Activity activity) {
        hb.a_2.U(activity, "activity");
        l6.c_2 rewardedAd = this.rewardedAd;
        // Without a loaded ad the call does nothing, and the listener receives no event.
        if (rewardedAd != null) {
            AdMobRewardedAdCallback adMobRewardedAdCallback = this.adMobRewardedAdCallback;
            ((ho) rewardedAd).c.b = adMobRewardedAdCallback;
            rewardedAd.b(activity, this.adMobEarnedRewardCallback);
        }
    }
}
