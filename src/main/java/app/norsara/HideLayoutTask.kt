package app.norsara

import app.screens.NotifRequestModal
import app.screens.SheetHost

/**
 * Hides the center dialog of [layout] when [visible] is set.
 */
class HideLayoutTask(val layout: SheetHost) {
    var visible: Boolean = false
    suspend fun run() {
        // When visible is false, run leaves the dialog unchanged.
        if (visible) {
            layout.addCenterDialog(false) { NotifRequestModal() }
        }
    }
}
