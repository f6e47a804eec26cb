/*
 * Checks that ClearNotificationsTask removes the posted notifications and clears the unread push
 * text preference. Robolectric's shadow of NotificationManager counts the posted notifications
 * before and after the task runs.
 */
package app.norsara

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import prefs.PrefKey

/** Opening the main screen clears the shown notifications and the unread push text. */
@RunWith(AndroidJUnit4::class)
class ClearNotificationsTaskTest {
    @Test
    fun shownNotificationsAndTheUnreadPushTextAreCleared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The builder below names channel "c", so that channel is created first.
        nm.createNotificationChannel(NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT))
        nm.notify(7, Notification.Builder(context, "c").setContentTitle("-20%").build())
        PrefKey.unreadPushText.save("-20% на молоко")
        // This precondition shows a notification really was posted, so the later zero comes from
        // the task.
        assertEquals(1, shadowOf(nm).allNotifications.size)

        runBlocking { ClearNotificationsTask().run() }

        assertEquals(0, shadowOf(nm).allNotifications.size)
        assertNull(PrefKey.unreadPushText.read())
    }
}
