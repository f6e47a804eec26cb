package app.norsara

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import com.dormedor.skorolek.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The notification prompt's "allow" asks the system for the permission (in a JVM of its own). */
@RunWith(AndroidJUnit4::class)
class NotificationPermissionTest {
    /** On Android 13+ with notifications off, the runtime permission is requested; with them on, nothing is asked. */
    @Test
    fun notificationsOffAskForThePostNotificationsPermission() {
        StandInBackend.signIn()
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            shadowOf(manager).setNotificationsEnabled(true)
            requestNotificationPermission(activity)
            assertNull(shadowOf(activity).lastRequestedPermission)

            shadowOf(manager).setNotificationsEnabled(false)
            requestNotificationPermission(activity)
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                shadowOf(activity).lastRequestedPermission.requestedPermissions)
        }
    }
}
