// Stand-in for the Yandex Mobile Ads native ad load listener (com.yandex.android:mobileads).
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}
