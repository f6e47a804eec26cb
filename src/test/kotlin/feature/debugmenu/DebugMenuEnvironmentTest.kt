package feature.debugmenu

import data.cache.openInMemoryDatabase

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.domains.DomainManager
import app.network.KtorfitHolder
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import prefs.PrefKey

@RunWith(AndroidJUnit4::class)
class DebugMenuEnvironmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    /** Picking an environment stores its domain where the start and the network layer read the base URL, and clears the token. */
    @Test
    fun environmentSwitchWritesSelectedBaseUrlAndClearsTheToken() {
        PrefKey.token.save("old-token")
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val vm = DebugMenuViewModel(activity)

        SelectEnvAction(vm, DebugMenuEnvItem("Test", false), activity).invoke()

        val test = DomainManager.getValue("Test")
        assertEquals(test, app.getSharedPreferences("app_config", 0).getString("selected_base_url", null))
        assertEquals("$test/", KtorfitHolder.baseUrl(app))
        // The token is cleared on the app scope; the restart is posted 1 s later and not run here.
        val deadline = System.currentTimeMillis() + 5000
        while (PrefKey.token.read() != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNull(PrefKey.token.read())
        // Then the restart is posted to the main thread for 1 s later (not run: the clock stays).
        val looper = shadowOf(Looper.getMainLooper())
        // Tasks due now (the activity's own) run first.
        while (looper.nextScheduledTaskTime.toMillis() <= SystemClock.uptimeMillis() && System.currentTimeMillis() < deadline) {
            looper.idle(); Thread.sleep(20)
        }
        assertEquals(Duration.ofMillis(1000), looper.nextScheduledTaskTime.minusMillis(SystemClock.uptimeMillis()))
        // A new menu marks the stored environment.
        assertEquals(
            listOf(DebugMenuEnvItem("Prod", false), DebugMenuEnvItem("Test", true)),
            DebugMenuViewModel(app).state.value.serverOptionList,
        )
    }

    /** An unknown title writes nothing. */
    @Test
    fun unknownEnvironmentLeavesTheSettingUnchanged() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        SelectEnvAction(DebugMenuViewModel(activity), DebugMenuEnvItem("Staging", false), activity).invoke()
        assertNull(app.getSharedPreferences("app_config", 0).getString("selected_base_url", null))
    }

    /** With nothing stored, the menu marks the environment of the menu's default domain. */
    @Test
    fun freshInstallMarksTheDefaultDomain() {
        assertEquals(
            listOf(DebugMenuEnvItem("Prod", true), DebugMenuEnvItem("Test", false)),
            DebugMenuViewModel(app).state.value.serverOptionList,
        )
    }
}
