// Stand-in for the Yandex Mobile Ads interstitial ad (com.yandex.android:mobileads), which can't
// be had here. show() displays nothing: it calls the listener's shown and then dismissed callbacks.
package com.yandex.mobile.ads.interstitial

import android.app.Activity

class InterstitialAd {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onAdDismissed()
    }
}
