package app.norsara

import app.discount.AlertUi
import app.screens.SheetHost
import kotlin.coroutines.Continuation

/**
 * Shows [message] as a center dialog of [layout].
 */
internal class MessageDisplayTask(val layout: SheetHost) : suspend (AlertUi) -> Unit {
    /** InitSubscriptionsCoroutine's form: the collector of AlertUi.alertFlow (the continuation is null). */
    constructor(layout: SheetHost, completion: Continuation<Unit>?) : this(layout)

    override suspend fun invoke(alert: AlertUi) {
        message = alert
        run()
    }

    var message: AlertUi? = null
    suspend fun run() {
        // message must be set before run; if it is null, this throws.
        val alert = message!!
        layout.addCenterDialog(true) { AlertDialogContent(alert.title, alert.message) }
    }
}
