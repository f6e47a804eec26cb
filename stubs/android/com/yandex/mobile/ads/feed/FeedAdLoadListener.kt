// Stand-in for the Yandex Mobile Ads feed load listener (com.yandex.android:mobileads).
package com.yandex.mobile.ads.feed

import com.yandex.mobile.ads.common.AdRequestError

interface FeedAdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
}
