/*
 * Keeps the request configuration and the loader for one rewarded block, with an AdCallback given
 * this holder as the loader's load listener.
 */
package app.ads

import adcallbacks.AdCallback
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import android.app.Activity

class RewardedAdHolder(
    yaBlockId: String,
    activity: Activity
) {
    val adRequestConfiguration =
        AdRequestConfiguration.Builder(
            yaBlockId
        ).build()

    val rewardedLoader =
        RewardedAdLoader(activity).apply {
            // Inside apply, this is the loader, so the holder is passed as this@RewardedAdHolder.
            setAdLoadListener(AdCallback(
                this@RewardedAdHolder,
                16
            ))
        }

    /** The last ad the loader delivered; null until one loads. */
    var rewardedAd: RewardedAd? = null
}
