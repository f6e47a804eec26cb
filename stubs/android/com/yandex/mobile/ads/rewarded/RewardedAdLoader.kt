// Stand-in for the Yandex Mobile Ads rewarded-ad loader (com.yandex.android:mobileads), which
// can't be had here. A load calls the listener back at once with a plain RewardedAd whose text
// names the ad unit.
package com.yandex.mobile.ads.rewarded

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration

class RewardedAdLoader(context: Context) {
    private var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        listener?.onAdLoaded(RewardedAd("Ad: ${adRequestConfiguration.adUnitId}"))
    }
}
