package app.norsara

import android.app.NotificationManager
import report.AndroidContext
import prefs.PrefKey

/**
 * Cancels all shown notifications and clears the unread push text.
 */
class ClearNotificationsTask {
    suspend fun run() {
        val systemService =
            AndroidContext.androidApplication.getSystemService("notification") as NotificationManager
        // cancelAll removes every notification this app posted, and then the unread text is
        // cleared.
        systemService.cancelAll()
        PrefKey.unreadPushText.save(null)
    }
}
