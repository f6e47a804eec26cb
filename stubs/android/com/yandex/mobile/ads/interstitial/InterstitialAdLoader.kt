// Stand-in for the Yandex Mobile Ads interstitial-ad loader (com.yandex.android:mobileads), which
// can't be had here. A load calls the listener back at once with a plain InterstitialAd.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        listener?.onAdLoaded(InterstitialAd())
    }
}
