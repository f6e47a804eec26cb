package app.ads2

import ads2.AdPlacement
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.YandexAdBannerData
import app.company.StandInBackend
import app.util.adSourceFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import splash.NotificationsContinuation
import splash.SplashScreenViewModel

/**
 * The start's answer gives the ad slots their loaders (AdManager.adLimitsMap): the inline
 * banner slot of the last-discounts feed gets an ad of the server's unit, and handing it out
 * queues a refill that the preload queue runs.
 */
@RunWith(AndroidJUnit4::class)
class AdSlotLoadersTest {
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theStartsAnswerFillsTheFeedSlotAndTheQueueRefillsIt() {
        StandInBackend.signIn()
        runBlocking { NotificationsContinuation(SplashScreenViewModel(true), true)(this) }

        val source = adSourceFor("adaptive_inline", AdPlacement.LAST_DISCOUNTS)!!
        val result = AdManager.getAdLimitOrDefault(source, AdType.AdaptiveInline, AdPlacement.LAST_DISCOUNTS)
        idleUntil { result.adState.value != null }
        val ad = result.adState.value as YandexAdBannerData
        val text = ((ad.getView() as ViewGroup).getChildAt(0) as TextView).text
        assertEquals("Ad: R-M-000002-8", text.toString())

        // The slot had no ad in reserve, so a load was queued; the queue runs it.
        val loader = AdManager.getAdLimitsForSource(source)!!
        idleUntil { loader.items.isNotEmpty() }
        assertTrue(loader.items.isNotEmpty())
    }
}
