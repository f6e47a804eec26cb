package adcallbacks

import app.ads.RewardedAdHolder
import app.ui3.SettingsViewModel
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

/**
 * The load listener of a rewarded-ad holder: a loaded ad is kept in the holder until it is shown,
 * and handed to the feeds' "Убрать рекламу" rows (SettingsViewModel's ad flow), whose tap shows it.
 * [kind] is the callback number the decompiled code passes (16: the rewarded-ad load).
 */
class AdCallback(private val holder: RewardedAdHolder, private val kind: Int) : RewardedAdLoadListener {
    override fun onAdLoaded(rewarded: RewardedAd) {
        holder.rewardedAd = rewarded
        SettingsViewModel.ratingsFlow.value = rewarded
    }
}
