package app.norsara

import app.discount.AlertUi
import app.screens.SheetHost

/**
 * Shows [message] as a center dialog of [layout].
 */
internal class MessageDisplayTask(val layout: SheetHost) {
    var message: AlertUi? = null
    suspend fun run() {
        // message must be set before run; if it is null, this throws.
        val alert = message!!
        layout.addCenterDialog(true) { AlertDialogContent(alert.title, alert.message) }
    }
}
