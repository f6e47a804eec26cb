// Stand-in for the Yandex Mobile Ads interstitial-ad load listener (com.yandex.android:mobileads).
// The stand-in loader never fails, so only the loaded callback is here.
package com.yandex.mobile.ads.interstitial

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
}
