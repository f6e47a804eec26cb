/*
 * After a three second delay, launches a RewardedAdTask on the app scope without waiting for it,
 * then asks the holder's loader for a rewarded ad.
 */
package app.ads

import app.di.FileUtils.appScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rewarded.RewardedAdTask

suspend fun runRewardedAdCoroutine(holder: RewardedAdHolder) {
    delay(3000L)

    appScope().launch(block = RewardedAdTask(null, null))

    val loader =
        holder.rewardedLoader
    val configuration =
        holder.adRequestConfiguration
    loader.loadAd(configuration)
}
