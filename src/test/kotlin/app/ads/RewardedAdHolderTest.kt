/*
 * Loads a rewarded ad through RewardedAdHolder's own loader and request configuration inside a
 * Robolectric activity. Then it shows the ad and checks the order of the events its listener
 * receives.
 */
package app.ads

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class RewardedAdHolderTest {
    @Test
    fun rewardedAdLoadedThroughHolderGrantsItsReward() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = RewardedAdHolder("R-M-rewarded-1", activity)

        // The ad is present right after loadAd returns, with no looper idling, so the load's
        // callback has already run.
        holder.rewardedLoader.loadAd(holder.adRequestConfiguration)
        assertNotNull(holder.rewardedAd)
        val ad = holder.rewardedAd!!
        assertEquals("Ad: R-M-rewarded-1", ad.text)

        val events = mutableListOf<String>()
        ad.setAdEventListener(object : RewardedAdEventListener {
            override fun onAdShown() { events += "shown" }
            override fun onRewarded(reward: Reward) { events += "rewarded ${reward.amount}" }
            override fun onAdDismissed() { events += "dismissed" }
        })
        // Showing must report shown, then a reward of amount 1, then dismissed, in that order.
        ad.show(activity)

        assertEquals(listOf("shown", "rewarded 1", "dismissed"), events)
    }
}
