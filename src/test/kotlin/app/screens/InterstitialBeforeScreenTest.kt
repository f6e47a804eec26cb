package app.screens

import ads2.AdConfigModel
import ads2.AdPlacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.AdManager
import app.ads2.AdType
import app.company.StandInBackend
import capture.CaptureSettings
import capture.CurrentActivity
import com.dormedor.skorolek.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import splash.NotificationsContinuation
import splash.SplashScreenViewModel

/**
 * J32: after the start, a screen whose placement has an interstitial limit opens once the
 * interstitial has run; the show is counted, so a daily limit of 1 stops the next one and the
 * screen then opens at once.
 */
@RunWith(AndroidJUnit4::class)
class InterstitialBeforeScreenTest {
    @Test
    fun theInterstitialRunsBeforeTheScreenUntilItsDailyLimit() {
        StandInBackend.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        CurrentActivity.holder = CaptureSettings(activity, 23)
        runBlocking { NotificationsContinuation(SplashScreenViewModel(true), true)(this) }
        assertNotNull(activity.interstitialHolder?.interstitialAd)
        AdManager.saveAdLimit(
            AdConfigModel(
                id = "interstitial", adSource = null, type = AdType.Interstitial, isPriority = false, position = 0,
                startTime = null, endTime = null, intervalMinutes = 0, dailyLimit = 1, screen = AdPlacement.BASKET,
                createdAt = null, disableDurationMinutes = null,
            )
        )
        assertTrue(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.BASKET))

        val host = SheetHost()
        host.showScreen(AdPlacement.BASKET) {}
        assertEquals(1, host.sheets.size)
        assertFalse(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.BASKET))

        host.showScreen(AdPlacement.BASKET) {}
        assertEquals(2, host.sheets.size)
    }
}
