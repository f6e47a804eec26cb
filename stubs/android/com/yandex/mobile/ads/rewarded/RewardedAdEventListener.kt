// Stand-in for the Yandex Mobile Ads rewarded-ad event listener (com.yandex.android:mobileads):
// the shown, rewarded and dismissed callbacks that the stand-in RewardedAd.show() calls.
package com.yandex.mobile.ads.rewarded

interface RewardedAdEventListener {
    fun onAdShown()
    fun onRewarded(reward: Reward)
    fun onAdDismissed()
}
