/*
 * Drives the app-open ad show path through ActivityCallback kind 21 on a Robolectric activity.
 * Before each test, setUp opens an in-memory database and sets a daily limit of 1. runs counts how
 * often the continuation lambda ran, and AdManager.shouldShowAd afterwards tells whether a show
 * was recorded.
 */
package ads

import ads2.AdConfigModel
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.InsertAdDisableCoroutine
import app.ads2.AdManager
import app.ads2.AdType
import callbacks.ActivityCallback
import com.yandex.mobile.ads.appopenad.AppOpenAd
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Once the app-open ad has loaded, it shows when its limits allow and the splash goes on. */
@RunWith(AndroidJUnit4::class)
class AppOpenAdShowTest {
    private var runs = 0
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        openInMemoryDatabase()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // One app-open ad a day.
        AdManager.saveAdLimit(
            AdConfigModel(
                id = "app-open", adSource = null, type = AdType.AppOpen, isPriority = false, position = 0,
                startTime = null, endTime = null, intervalMinutes = 0, dailyLimit = 1, screen = null,
                createdAt = null, disableDurationMinutes = null,
            )
        )
        // Sets a loaded ad so that kind 21 finds one already present.
        AppOpenAdManager.appOpenAd = AppOpenAd()
    }

    @Test
    fun theAdShowsAndIsCountedThenTheSplashGoesOn() {
        ActivityCallback(21, activity, { runs++ }).invoke()
        assertEquals(1, runs)
        // The show was counted, so the daily limit of 1 is reached.
        assertFalse(AdManager.shouldShowAd(AdType.AppOpen, null))
    }

    @Test
    fun duringTheAdFreePeriodTheSplashGoesOnWithoutTheAd() {
        // Inserts an ad-free period that starts at the current time in seconds, calling
        // invokeSuspend directly so that no coroutine scope is needed.
        InsertAdDisableCoroutine((System.currentTimeMillis() / 1000).toInt(), 600, null).invokeSuspend(Unit)
        ActivityCallback(21, activity, { runs++ }).invoke()
        assertEquals(1, runs)
        // This still holds because the skipped ad was not counted against the daily limit of 1.
        assertTrue(AdManager.shouldShowAd(AdType.AppOpen, null))
    }
}
