package app.ads

import adcallbacks.AdCallback
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import com.dormedor.skorolek.MainActivity

class RewardedAdHolder(
    yaBlockId: String,
    activity: MainActivity
) {
    /**
     * Built once per holder from yaBlockId.
     */
    val adRequestConfiguration =
        AdRequestConfiguration.Builder(
            yaBlockId
        ).build()

    /**
     * The loader is created with the given activity as its context.
     */
    val rewardedLoader =
        RewardedAdLoader(activity).apply {
            AdCallback(
                this@RewardedAdHolder,
                16
            )
        }
}
