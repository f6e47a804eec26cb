/*
 * Signs in to StandInBackend and checks that the server profile reports is_pushes_enabled as true.
 * It then calls NotifApiSettings.setEnabled(false) and reads the profile again, expecting the
 * server flag and DefaultFlows.emptyFlowTwo both to be false. The instrumentedPackages setting
 * gives the class its own Robolectric sandbox configuration.
 */
package app.notif

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.DefaultFlows
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Turning notifications off in the menu reaches the server's push flag, and the app's API flag follows. */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["app.notif"])
class NotifApiSettingsTest {
    @Test
    fun disablingSendsTheFlagAndHoldsIt() {
        val token = StandInBackend.signIn()
        assertEquals(true, StandInBackend.get("profile2/auth?token=$token")["is_pushes_enabled"])

        runBlocking { NotifApiSettings.setEnabled(false) }

        assertEquals(false, StandInBackend.get("profile2/auth?token=$token")["is_pushes_enabled"])
        assertEquals(false, DefaultFlows.emptyFlowTwo.value)
    }
}
