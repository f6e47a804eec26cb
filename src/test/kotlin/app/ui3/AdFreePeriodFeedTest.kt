package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.queue.QueueItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The ad-free time the feeds read (AppFlows.excessCount, which drops their ad rows while it is
 * set) lasts while a rewarded video's period runs and is cleared once it has ended.
 */
@RunWith(AndroidJUnit4::class)
class AdFreePeriodFeedTest {
    @Test
    fun theAdFreeTimeIsSetDuringThePeriodAndClearedAfterIt() = runBlocking {
        val now = (System.currentTimeMillis() / 1000).toInt()
        ArkhamRepository().updateQueueCount(listOf(QueueItem(now - 100, 600)))
        assertNotNull(AppFlows.excessCount.replayCache.last())
        ArkhamRepository().updateQueueCount(listOf(QueueItem(now - 700, 600)))
        assertNull(AppFlows.excessCount.replayCache.last())
    }
}
