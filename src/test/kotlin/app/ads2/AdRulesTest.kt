/*
 * Checks two rules. A 30-minute interval on its own stops a second show right after the first.
 * QueueItemComparator orders queued loads.
 */
package app.ads2

import ads.queue.QueueItem
import ads2.AdConfigModel
import ads2.AdPlacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rules of AdManager's limits and preload queue that the slots rest on. */
@RunWith(AndroidJUnit4::class)
class AdRulesTest {
    @Test
    fun aShowWithinTheIntervalIsRefusedWithoutADailyLimit() {
        // The database is opened here because this class has no @Before and only this test stores
        // limits.
        openInMemoryDatabase()
        AdManager.saveAdLimit(
            AdConfigModel(
                id = "interval", adSource = null, type = AdType.Interstitial, isPriority = false, position = 0,
                startTime = null, endTime = null, intervalMinutes = 30, dailyLimit = null, screen = AdPlacement.SEARCH,
                createdAt = null, disableDurationMinutes = null,
            )
        )
        assertTrue(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.SEARCH))
        // The show is recorded under the placement's value() key, the same key form
        // AdPlacement.find maps back to a placement.
        AdManager.recordAdShown(AdType.Interstitial, AdPlacement.SEARCH.value())
        assertFalse(AdManager.shouldShowAd(AdType.Interstitial, AdPlacement.SEARCH))
    }

    @Test
    fun aScreensLoadGoesBeforePreloadsAndTheSmallerReserveFirst() {
        val preload = QueueItem(AdSource.lastDiscountsBanner, true, AdType.Adaptive, AdPlacement.LAST_DISCOUNTS)
        val search = QueueItem(AdSource.searchNative, false, AdType.AdNative, AdPlacement.SEARCH)
        val basket = QueueItem(AdSource.basketBanner, false, AdType.Adaptive, AdPlacement.BASKET)
        val items = mutableListOf(preload, search, basket)
        // Expected order is basket, then search, then the preload. The basket and search items,
        // both built with false as the second argument, sort ahead of the one built with true.
        items.sortWith(QueueItemComparator())
        assertEquals(listOf(basket, search, preload), items)
    }
}
