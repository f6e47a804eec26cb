package com.yandex.mobile.ads.mediation.interstitial;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

import w5.n_2;

/**
 * Error handler for the interstitial ad of AdMob ad network.
 */
public final class AdMobInterstitialErrorHandler {

    /**
     * One converter is created per handler and shared by every overload.
     */
    @NonNull
    private final AdMobAdapterErrorConverter adMobAdapterErrorConverter =
            new AdMobAdapterErrorConverter();

    /**
     * Shared path for numeric codes. The code is mapped by convertAdMobErrorCode before the
     * listener is told.
     */
    private void handleOnAdFailedToLoad(
            int errorCode,
            @NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener
    ) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode));
    }

    /**
     * Processes error with errorMessage
     *
     * @param errorMessage Error message to process
     * @param interstitialAdapterListener Listener which is notified of fullscreen ad events.
     */
    public void handleOnAdFailedToLoad(
            @NonNull String errorMessage,
            @NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener interstitialAdapterListener
    ) {

        // A plain message is mapped by convertToRequestError, not by the numeric code mapping.
        interstitialAdapterListener.onInterstitialFailedToLoad(
                adMobAdapterErrorConverter.convertToRequestError(errorMessage));
    }

    /**
     * Handles both show ad (load failure) and load ad failure.
     *
     * @param adError In case of error.
     * @param interstitialAdapterListener Listener which is notified of fullscreen ad events.
     */
    public void handleOnAdFailedToLoad(
            @NonNull w5.a_2 adError,
            @NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener interstitialAdapterListener
    ) {
        // Which overload runs depends on the type of field a. An int goes to the private code path
        // and a String goes to the message path.
        handleOnAdFailedToLoad(adError.a, interstitialAdapterListener);
    }

    /**
     * Handles both show ad (load failure) and load ad failure.
     *
     * @param loadAdError In case of error.
     * @param interstitialAdapterListener Listener which is notified of fullscreen ad events.
     */
    public void handleOnAdFailedToLoad(
            @NonNull n_2 loadAdError,
            @NonNull MediatedInterstitialAdapter.MediatedInterstitialAdapterListener interstitialAdapterListener
    ) {
        // Which overload runs depends on the type of field a, the same as for the show-error
        // overload above.
        handleOnAdFailedToLoad(loadAdError.a, interstitialAdapterListener);
    }

}
