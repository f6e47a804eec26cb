package app.norsara

import app.screens.NotifRequestModal
import app.screens.SheetHost
import kotlin.coroutines.Continuation

/**
 * Hides the center dialog of [layout] when [visible] is set.
 */
class HideLayoutTask(val layout: SheetHost) : suspend (Boolean) -> Unit {
    /** InitSubscriptionsCoroutine's form: the collector of the notification request's visibility (the continuation is null). */
    constructor(layout: SheetHost, completion: Continuation<Unit>?) : this(layout)

    override suspend fun invoke(visible: Boolean) {
        this.visible = visible
        run()
    }

    var visible: Boolean = false
    suspend fun run() {
        // When visible is false, run leaves the dialog unchanged.
        if (visible) {
            layout.addCenterDialog(false) { NotifRequestModal() }
        }
    }
}
