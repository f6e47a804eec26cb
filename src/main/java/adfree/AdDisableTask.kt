package adfree

import app.ui3.RewardTimerCheck
import com.dormedor.skorolek.MainActivity
import com.yandex.mobile.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the rewarded ad that turns ads off for a while, unless an ad-free period is still running
 * (RewardTimerCheck then tells how long until it can be extended).
 */
class AdDisableTask(
    val rewardedAd: RewardedAd?,
    val activity: MainActivity?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ad = rewardedAd ?: return
        val activity = activity ?: return
        RewardTimerCheck { ad.show(activity) }.check()
    }
}
