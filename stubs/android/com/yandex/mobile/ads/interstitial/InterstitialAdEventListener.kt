// Stand-in for the Yandex Mobile Ads interstitial event listener (com.yandex.android:mobileads):
// the shown and dismissed callbacks that the stand-in InterstitialAd.show() calls.
package com.yandex.mobile.ads.interstitial

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdDismissed()
}
