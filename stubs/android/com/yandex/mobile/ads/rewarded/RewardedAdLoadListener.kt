// Stand-in for the Yandex Mobile Ads rewarded-ad load listener (com.yandex.android:mobileads).
// The stand-in loader never fails, so only the loaded callback is here.
package com.yandex.mobile.ads.rewarded

interface RewardedAdLoadListener {
    fun onAdLoaded(rewarded: RewardedAd)
}
