package app.screens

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
 * The start saves the interstitial limits of the ad_blocks answer for each screen (the
 * stand-in's: 3 a day, 20 minutes apart); then a screen opens once the interstitial has run, the
 * show is counted, and the interval lets the next one open at once.
 */
@RunWith(AndroidJUnit4::class)
class InterstitialBeforeScreenTest {
    @Test
    fun theInterstitialRunsBeforeTheScreenWithinItsLimits() {
        StandInBackend.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        CurrentActivity.holder = CaptureSettings(activity, 23)
        runBlocking { NotificationsContinuation(SplashScreenViewModel(true), true)(this) }
        assertNotNull(activity.interstitialHolder?.interstitialAd)
        val deadline = System.currentTimeMillis() + 10_000
        fun saved() = AdManager.adLimitsDatabase.adLimitsQueries.exists(AdType.Interstitial.name, AdPlacement.SEARCH.name).executeAsOne() as Boolean
        while (!saved() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("no interstitial limit saved at start", saved())

        val host = SheetHost()
        host.showScreen(AdPlacement.SEARCH) {}
        assertEquals(1, host.sheets.size)
        assertFalse(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.SEARCH))

        host.showScreen(AdPlacement.SEARCH) {}
        assertEquals(2, host.sheets.size)
    }
}
