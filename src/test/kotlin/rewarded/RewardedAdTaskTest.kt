package rewarded

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.InsertAdDisableCoroutine
import app.ui3.AdDisableEvents
import data.cache.openInMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The task run before a rewarded ad loads publishes the stored ad-free periods for the reward state. */
@RunWith(AndroidJUnit4::class)
class RewardedAdTaskTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    @Test
    fun storedAdFreePeriodsReachTheRewardState() = runBlocking {
        InsertAdDisableCoroutine(1000, 1800, null).invokeSuspend(Unit)
        RewardedAdTask(null, null).invoke(this)
        val disables = AdDisableEvents.channel.receive()
        assertEquals(listOf(1000 to 1800), disables.map { it.time to it.period })
    }
}
