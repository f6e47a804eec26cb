package com.vungle.ads;

/**
 * Redeclares every AdEventListener method with the same signature and adds none of its own.
 * Implementers still supply all eight callbacks, and either type can be used where a listener is
 * expected.
 */
public interface AdEventCallback extends AdEventListener {

    @Override
    void onAdClicked(x ad);

    @Override
    void onAdEnd(x ad);

    /**
     * This method is called when an ad fails to load
     * @param ad The ad which is failed
     * @param adError The reason why the ad fails to load
     **/
    @Override
    void onAdFailedToLoad(x ad, r1_2 adError);

    /**
     * This method is called when an ad fails to play
     * @param ad The ad which is failed to play
     * @param adError The reason why the ad fails to play
     **/
    @Override
    void onAdFailedToPlay(x ad, r1_2 adError);

    @Override
    void onAdImpression(x ad);

    /**
     * This method is called when an app encounters ad leave its application
     * @param ad The ad which is the cause for leaving the publisher's app
     **/
    @Override
    void onAdLeftApplication(x ad);

    /**
     * This method is called when an ad has been loaded .
     * @param baseAd The ad which has been loaded
     **/
    @Override
    void onAdLoaded(x baseAd);

    @Override
    void onAdStart(x ad);
}
