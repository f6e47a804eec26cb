package com.vungle.ads;

/**
 * Callbacks for one ad's lifecycle, each receiving the ad the event concerns. Only the two failure
 * callbacks also receive an error describing the cause.
 */
public interface AdEventListener {
    void onAdClicked(x ad);

    void onAdEnd(x ad);

    /**
     * This method is called when an ad fails to load
     * @param ad The ad which is failed
     * @param adError The reason why the ad fails to load
     **/
    void onAdFailedToLoad(x ad, r1_2 adError);

    /**
     * This method is called when an ad fails to play
     * @param ad The ad which is failed to play
     * @param adError The reason why the ad fails to play
     **/
    void onAdFailedToPlay(x ad, r1_2 adError);

    void onAdImpression(x ad);

    /**
     * This method is called when an app encounters ad leave its application
     * @param ad The ad which is the cause for leaving the publisher's app
     **/
    void onAdLeftApplication(x ad);

    /**
     * This method is called when an ad has been loaded .
     * @param baseAd The ad which has been loaded
     **/
    void onAdLoaded(x baseAd);

    void onAdStart(x ad);
}
