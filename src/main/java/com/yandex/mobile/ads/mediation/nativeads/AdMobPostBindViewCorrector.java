package com.yandex.mobile.ads.mediation.nativeads;

import androidx.annotation.NonNull;

/**
 * This class corrects a view hierarchy after mediated native ad of AdMob was bound to an adView.
 */
public final class AdMobPostBindViewCorrector {

    private static final boolean NOT_CLICKABLE = false;
    public static final Companion Companion = new Companion(null);

    /**
     * Sets an AdView view from AdMob SDK not clickable.
     *
     * @param nativeAdView AdView to correct.
     */
    public void correctAdView(@NonNull j6.g_2 nativeAdView) {
        // This runs after binding, so it overrides whatever clickable state binding left on the
        // AdMob view. The view's children are not changed by this call.
        nativeAdView.setClickable(NOT_CLICKABLE);
    }

    /**
     * The Companion holds no state. The constructor that takes a marker only forwards to the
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
