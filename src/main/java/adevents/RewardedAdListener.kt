package adevents

import app.ads2.AdManager
import app.ads2.AdType
import app.di.FileUtils
import app.ui3.RewardedAdTimeoutLoader
import app.ui3.SettingsViewModel
import app.ui3.adFreeQueueItems
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Rewarded-ad event listener whose body is chosen by [kind]. */
class RewardedAdListener(
    val rewardedAd: RewardedAd,
    val rewardHolder: Ref.ObjectRef<Any?>,
    val adDisableVm: SettingsViewModel,
    val kind: Int,
) : RewardedAdEventListener {
    override fun onAdShown() {
        when (kind) {
            5 -> AdManager.recordAdShown(AdType.Rewarded, null)
        }
    }

    override fun onRewarded(reward: Reward) {
        when (kind) {
            // Kept until the ad is dismissed: only a watched ad turns ads off.
            5 -> rewardHolder.element = reward
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            5 -> {
                // The ad is spent: it gets no more events.
                rewardedAd.setAdEventListener(null)
                if (rewardHolder.element != null) {
                    // Starts the ad-free period and shows its time left at once instead of at the
                    // next full minute.
                    FileUtils.appScope().launch {
                        RewardedAdTimeoutLoader().load()
                        SettingsViewModel.INSTANCE.updateQueueCount(adFreeQueueItems())
                    }
                }
            }
        }
    }
}
