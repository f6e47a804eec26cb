package app.ui3

import app.adblock.db.NotifRequestCancelTime
import app.util.CommonHelpers
import app.messaging.MessageUtils

class CancelNotifRequestJob {
    suspend fun run() {
        // The timestamp is stored before logging, so it is kept even if logging fails.
        NotifRequestCancelTime.notifRequestCancelTime.put(CommonHelpers.currentTimeSeconds())
        MessageUtils.logMessage("NotifRequestVm.cancel()")
    }
}
