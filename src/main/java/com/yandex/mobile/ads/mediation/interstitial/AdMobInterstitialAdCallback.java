/*
 * Relays full-screen callbacks from m_2 to the mediation listener. Dismissal, impression and show
 * each map to one listener call. A failed show is handed to the error handler, whose overloads all
 * end in onInterstitialFailedToLoad, so a show failure reaches the listener as a load failure.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.NonNull;

import w5.m_2;

/**
 * Callback for the full screen content of AdMob.
 */
public final class AdMobInterstitialAdCallback extends m_2 {

    @NonNull
    private final AdMobInterstitialErrorHandler interstitialErrorHandler;
    @NonNull
    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener;

    public AdMobInterstitialAdCallback(
            @NonNull AdMobInterstitialErrorHandler interstitialErrorHandler,
            @NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener
    ) {
        this.interstitialErrorHandler = interstitialErrorHandler;
        this.mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull w5.a_2 adError) {
        // The same listener is passed on so the handler can notify it directly; nothing is stored
        // here between callbacks.
        interstitialErrorHandler.handleOnAdFailedToLoad(adError, mediatedInterstitialAdapterListener);
    }

    @Override
    public void onAdImpression() {
        mediatedInterstitialAdapterListener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        mediatedInterstitialAdapterListener.onInterstitialShown();
    }
}
