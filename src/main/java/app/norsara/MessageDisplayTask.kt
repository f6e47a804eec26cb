package app.norsara

import app.discount.AlertUi
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screens.SheetHost

/**
 * Shows [message] as a center dialog of [layout].
 */
class MessageDisplayTask(val layout: SheetHost) {
    var message: AlertUi? = null
    suspend fun run() {
        // message must be set before run; if it is null, this throws.
        val alert = message!!
        layout.addCenterDialog(true, composableLambdaInstance(1489115892, true, androidx.compose.foundation.text.input.internal.selection.i(3, alert.title, alert.message)))
    }
}
