/*
 * Drives the notification-request dialog's view model through each input that decides whether it
 * shows. The test first sets the cancel time, the two flag flows and the company list. It then
 * starts the view model and changes one input at a time, pumping the main looper until the state
 * agrees. The teardown resets the three shared flows to null, so the next test in the same JVM
 * does not start from these values.
 */
package app.ui3

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.discount.CompanyUi2
import app.discount.DefaultFlows
import app.util.CommonHelpers
import data.cache.openInMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey
import java.time.Duration

/**
 * The notification-request dialog's view model (SplashViewModel2, created by NotifRequestModal)
 * follows VisibilityCheck over the OS/API notification flags, the last cancel time and the companies.
 */
@RunWith(AndroidJUnit4::class)
class NotifRequestPromptTest {
    /**
     * Polls the condition for up to 5 seconds. Each round sleeps 20 ms of wall time and runs 20 ms
     * of main-looper clock, so work on real threads and work posted to the main thread can both
     * progress. It checks once more after the deadline, so a condition met in the last round still
     * counts.
     */
    private fun settleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            if (done()) return true
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return done()
    }

    /**
     * Only pinTime varies: the test expects a pinTime of 0 to count as unpinned and the current
     * time in seconds as pinned.
     */
    private fun company(pinTime: Int) = CompanyUi2(1, "Северный", "", "северный", 0, 0, 0, 0, pinTime, "")

    @After
    fun clearSharedFlows() {
        DefaultFlows.emptyFlowOne.value = null
        DefaultFlows.emptyFlowTwo.value = null
        CompanyUi2.companies.value = null
    }

    /**
     * Shown only with a pinned company, notifications off and over 14 days since the last
     * "Не сейчас"; CancelNotifRequestJob stores the cancel time, which hides it again.
     */
    @Test
    fun promptNeedsPinnedCompanyNotificationsOffAndFourteenDaysSinceCancel() {
        openInMemoryDatabase()
        val now = CommonHelpers.currentTimeSeconds()
        // Fifteen days back is one more than the 14-day limit, so at the start the cancel time
        // alone does not hide the dialog.
        PrefKey.notifRequestCancelTime.saveInt(now - 15 * 24 * 3600)
        DefaultFlows.emptyFlowOne.value = false
        DefaultFlows.emptyFlowTwo.value = true
        CompanyUi2.companies.value = listOf(company(pinTime = 0))
        val vm = SplashViewModel2()
        vm.onStart()
        // The dialog counts as shown when toClose is false; the cast expects the state to be a
        // ToCloseState.
        val shown = { !(vm.state.value as ToCloseState).toClose }
        assertTrue("shown with no pinned company", settleUntil { !shown() })

        CompanyUi2.companies.value = listOf(company(pinTime = now))
        assertTrue("not shown with a pinned company", settleUntil { shown() })

        DefaultFlows.emptyFlowOne.value = true
        assertTrue("shown with notifications on", settleUntil { !shown() })
        DefaultFlows.emptyFlowOne.value = false
        assertTrue(settleUntil { shown() })

        // Running the cancel job stores a time no earlier than now, which puts the dialog back
        // inside the 14-day window.
        runBlocking { CancelNotifRequestJob().run() }
        assertTrue("cancel time not stored", PrefKey.notifRequestCancelTime.readInt()!! >= now)
        assertTrue("shown right after a cancel", settleUntil { !shown() })
    }
}
