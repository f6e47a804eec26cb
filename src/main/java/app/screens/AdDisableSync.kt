package app.screens

import app.ads.RewardedAdHolder
import app.ads.runRewardedAdCoroutine
import com.dormedor.skorolek.MainActivity

/**
 * The rewarded video that turns ads off (HomeView runs it for each adDisableYaAd value): for the
 * block id the server gave, [activity] gets its RewardedAdHolder and the ad starts loading. Without
 * a block id nothing is loaded.
 */
suspend fun AdDisableSync(adDisableYaAd: String?, activity: MainActivity) {
    if (adDisableYaAd == null) return
    val holder = RewardedAdHolder(adDisableYaAd, activity)
    activity.rewardedAdHolder = holder
    runRewardedAdCoroutine(holder)
}
