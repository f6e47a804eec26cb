// Stand-in for the Yandex Mobile Ads app-open-ad loader (com.yandex.android:mobileads), which
// can't be had here. A load calls the listener back at once with a plain AppOpenAd.
package com.yandex.mobile.ads.appopenad

import android.content.Context

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    /** The real loader takes an AdRequestConfiguration; the stand-in ignores it. */
    fun loadAd(adRequestConfiguration: Any?) {
        listener?.onAdLoaded(AppOpenAd())
    }
}
