/*
 * Records the current time in seconds as the notification-request cancel time, then logs that the
 * cancel happened.
 */
package app.ui3

import prefs.PrefKey as NotifRequestCancelTime
import app.util.CommonHelpers
import app.messaging.MessageUtils

class CancelNotifRequestJob {
    suspend fun run() {
        NotifRequestCancelTime.notifRequestCancelTime.saveInt(CommonHelpers.currentTimeSeconds())
        MessageUtils.logMessage("NotifRequestVm.cancel()")
    }
}
