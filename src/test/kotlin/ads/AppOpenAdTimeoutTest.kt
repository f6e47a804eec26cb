package ads

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.yandex.mobile.ads.appopenad.AppOpenAd
import common.SelectorLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash goes on once per app-open ad load, with the ad or after the 2.5 s timeout. */
@RunWith(AndroidJUnit4::class)
class AppOpenAdTimeoutTest {
    private var runs = 0

    /** The steps of DispatchLambda kind 20: a fresh load with its callback and its timeout. */
    private fun startLoad() {
        AppOpenAdManager.reset()
        AppOpenAdManager.timeoutReached = false
        AppOpenAdManager.callback = { runs++ }
        AppOpenAdManager.handler.postDelayed(AppOpenAdManager::onTimeout, 2500L)
    }

    @Test
    fun aLoadedAdGoesOnOnceAndTheLaterTimeoutDoesNothing() {
        startLoad()
        // The loader hands the ad to its listener, as the SDK does when the load succeeds.
        SelectorLambda(8).onAdLoaded(AppOpenAd())
        assertEquals(1, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(1, runs)
        assertNotNull(AppOpenAdManager.appOpenAd)
    }

    @Test
    fun theTimeoutGoesOnAndAnAdLoadingLaterIsNotKept() {
        startLoad()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499))
        assertEquals(0, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(1, runs)
        SelectorLambda(8).onAdLoaded(AppOpenAd())
        assertEquals(1, runs)
        assertNull(AppOpenAdManager.appOpenAd)
    }
}
