/*
 * Turns rewarded-ad errors into mediated request errors and reports them to the listener as failed
 * loads. Error codes go through convertAdMobErrorCode and messages through convertToRequestError,
 * both on a converter created with the handler.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

import w5.n_2;

public final class AdMobRewardedErrorHandler {
    private final AdMobAdapterErrorConverter adMobAdapterErrorConverter = new AdMobAdapterErrorConverter();

    private final void handleOnAdFailedToLoad(int errorCode, MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(this.adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode));
    }

    public final void handleOnAdFailedToLoad(String errorMessage, MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        hb.a_2.U(mediatedRewardedAdapterListener, "mediatedRewardedAdapterListener");
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(this.adMobAdapterErrorConverter.convertToRequestError(errorMessage));
    }

    public final void handleOnAdFailedToLoad(w5.a_2 adError, MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        hb.a_2.U(adError, "adError");
        hb.a_2.U(mediatedRewardedAdapterListener, "mediatedRewardedAdapterListener");
        // Field a of the error is passed on, and its declared type selects either the int overload
        // or the String overload.
        handleOnAdFailedToLoad(adError.a, mediatedRewardedAdapterListener);
    }

    public final void handleOnAdFailedToLoad(n_2 loadAdError, MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        hb.a_2.U(loadAdError, "loadAdError");
        hb.a_2.U(mediatedRewardedAdapterListener, "mediatedRewardedAdapterListener");
        // Same routing as the adError overload, applied to the load-error type.
        handleOnAdFailedToLoad(loadAdError.a, mediatedRewardedAdapterListener);
    }
}
