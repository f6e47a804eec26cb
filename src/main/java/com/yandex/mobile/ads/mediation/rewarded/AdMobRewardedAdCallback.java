/*
 * Forwards the full-screen events of a shown rewarded ad to the mediated rewarded listener.
 * Dismiss, impression and shown events map one to one, and show failures go through the error
 * handler.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import w5.m_2;

public final class AdMobRewardedAdCallback extends m_2 {
    private final AdMobRewardedErrorHandler adMobRewardedErrorHandler;
    private final MediatedRewardedAdapterListener mediatedRewardedAdapterListener;

    public AdMobRewardedAdCallback(AdMobRewardedErrorHandler adMobRewardedErrorHandler, MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        super();
        hb.a_2.U(adMobRewardedErrorHandler, "adMobRewardedErrorHandler");
        hb.a_2.U(mediatedRewardedAdapterListener, "mediatedRewardedAdapterListener");
        this.adMobRewardedErrorHandler = adMobRewardedErrorHandler;
        this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener;
    }

    public void onAdDismissedFullScreenContent() {
        this.mediatedRewardedAdapterListener.onRewardedAdDismissed();
    }

    public void onAdFailedToShowFullScreenContent(w5.a_2 adError) {
        hb.a_2.U(adError, "adError");
        // The show error goes through the same handler as load errors, so the listener receives it
        // as onRewardedAdFailedToLoad with the converted error.
        this.adMobRewardedErrorHandler.handleOnAdFailedToLoad(adError, this.mediatedRewardedAdapterListener);
    }

    public void onAdImpression() {
        this.mediatedRewardedAdapterListener.onAdImpression();
    }

    public void onAdShowedFullScreenContent() {
        this.mediatedRewardedAdapterListener.onRewardedAdShown();
    }
}
