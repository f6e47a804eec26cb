// Stand-in for the Yandex Mobile Ads feed (com.yandex.android:mobileads), which can't be had here.
// No ad service stands behind it: a preload calls the listener back on the main thread, as the SDK
// does, with one plain card loaded, whose text (see FeedAdAdapter) names the ad unit.
package com.yandex.mobile.ads.feed

import android.content.Context
import android.os.Handler
import android.os.Looper

class FeedAd private constructor(
    val requestConfiguration: FeedAdRequestConfiguration,
    val appearance: FeedAdAppearance,
) {
    private var listener: FeedAdLoadListener? = null

    /** The cards loaded so far: one once a preload has answered. */
    internal var cardCount = 0
        private set

    fun setLoadListener(listener: FeedAdLoadListener?) {
        this.listener = listener
    }

    fun preloadAd() {
        Handler(Looper.getMainLooper()).post {
            cardCount = 1
            listener?.onAdLoaded()
        }
    }

    class Builder(
        context: Context,
        private val requestConfiguration: FeedAdRequestConfiguration,
        private val appearance: FeedAdAppearance,
    ) {
        fun build(): FeedAd = FeedAd(requestConfiguration, appearance)
    }
}
