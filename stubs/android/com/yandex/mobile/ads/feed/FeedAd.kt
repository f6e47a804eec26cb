// Stand-in for the Yandex Mobile Ads feed (com.yandex.android:mobileads), which can't be had here.
// No ad service stands behind it: a preload calls the listener back at once with "no fill".
package com.yandex.mobile.ads.feed

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError

class FeedAd private constructor(
    val requestConfiguration: FeedAdRequestConfiguration,
    val appearance: FeedAdAppearance,
) {
    private var listener: FeedAdLoadListener? = null

    fun setLoadListener(listener: FeedAdLoadListener?) {
        this.listener = listener
    }

    fun preloadAd() {
        // 4 is the SDK's "no fill" code.
        listener?.onAdFailedToLoad(AdRequestError(4, "No ad for ${requestConfiguration.adUnitId}"))
    }

    class Builder(
        context: Context,
        private val requestConfiguration: FeedAdRequestConfiguration,
        private val appearance: FeedAdAppearance,
    ) {
        fun build(): FeedAd = FeedAd(requestConfiguration, appearance)
    }
}
