/*
 * Tests AdManager's ad-limit rules against an in-memory database opened before each test.
 * saveAdLimit stores a server limit, recordAdShown counts a show, and shouldShowAd answers from
 * both. isBlocked reads the ad-free periods that InsertAdDisableCoroutine writes.
 */
package app.ads2

import data.cache.openInMemoryDatabase

import ads.request.Database
import ads2.AdConfigModel
import ads2.AdPlacement
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.InsertAdDisableCoroutine
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Ad limits from the server and the ad-free period, through AdManager and the app's database. */
@RunWith(AndroidJUnit4::class)
class AdLimitsTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    /**
     * Builds a limit with no time range, a zero interval and no disable duration, so only the
     * type, screen and daily limit vary. The id is made from the type and screen.
     */
    private fun limit(type: AdType, screen: AdPlacement?, daily: Int?) = AdConfigModel(
        id = "block-$type-$screen", adSource = null, type = type, isPriority = false, position = 0,
        startTime = null, endTime = null, intervalMinutes = 0, dailyLimit = daily, screen = screen, createdAt = null,
        disableDurationMinutes = null,
    )

    @Test
    fun dailyLimitStopsTheAdAndNullLimitDoesNot() {
        // With a daily limit of 2, the ad is allowed before any show and still allowed after one,
        // but refused after the second.
        AdManager.saveAdLimit(limit(AdType.Interstitial, AdPlacement.BASKET, 2))
        assertTrue(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.BASKET))
        AdManager.recordAdShown(AdType.Interstitial, AdPlacement.BASKET.name)
        assertTrue(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.BASKET))
        AdManager.recordAdShown(AdType.Interstitial, AdPlacement.BASKET.name)
        assertFalse(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.BASKET))

        // No daily limit from the server: the ad stays allowed; a screen-less ad's shows are counted.
        AdManager.saveAdLimit(limit(AdType.AppOpen, null, null))
        AdManager.recordAdShown(AdType.AppOpen, null)
        assertTrue(AdManager.shouldShowAd(AdType.AppOpen, AdPlacement.NO_SCREEN))
    }

    @Test
    fun aRangeSentOverAStoredLimitWithoutOneIsSaved() {
        AdManager.saveAdLimit(limit(AdType.Interstitial, AdPlacement.SEARCH, 3))
        assertTrue(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.SEARCH))
        // The stored row's start and end are NULL: the new (long past) range still counts as a change.
        AdManager.saveAdLimit(limit(AdType.Interstitial, AdPlacement.SEARCH, 3).copy(startTime = "100", endTime = "200"))
        // Once the ranged limit is stored, the same check that passed before now refuses the ad.
        assertFalse(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.SEARCH))
    }

    @Test
    fun rewardedVideoStartsAnAdFreePeriodThatEnds() {
        val now = (System.currentTimeMillis() / 1000).toInt()
        assertFalse(AdManager.isBlocked())
        // Times are in seconds. A period that began 700 s ago and lasted 600 s ended 100 s ago, so
        // it does not block. One that starts now with 600 s does block.
        InsertAdDisableCoroutine(now - 700, 600, null).invokeSuspend(Unit)
        assertFalse(AdManager.isBlocked())
        InsertAdDisableCoroutine(now, 600, null).invokeSuspend(Unit)
        assertTrue(AdManager.isBlocked())
    }
}
