package app.norsara

import app.screens.ComposableSingletonsC
import app.screens.SheetHost

/**
 * Hides the center dialog of [layout] when [visible] is set.
 */
class HideLayoutTask(val layout: SheetHost) {
    var visible: Boolean = false
    suspend fun run() {
        // When visible is false, run leaves the dialog unchanged.
        if (visible) {
            layout.addCenterDialog(false, ComposableSingletonsC.lambda)
        }
    }
}
