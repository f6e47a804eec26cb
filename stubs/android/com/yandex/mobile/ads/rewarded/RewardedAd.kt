// Stand-in for the Yandex Mobile Ads rewarded ad (com.yandex.android:mobileads), which can't be
// had here. show() displays nothing: it calls the listener's shown callback, grants the reward,
// then calls dismissed.
package com.yandex.mobile.ads.rewarded

import android.app.Activity

class RewardedAd(val text: String) {
    private var listener: RewardedAdEventListener? = null

    fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onRewarded(Reward(1, "reward"))
        listener?.onAdDismissed()
    }
}
