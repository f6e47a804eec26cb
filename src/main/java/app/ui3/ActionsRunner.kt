/*
 * Persists two lists in a fixed order: every entry of actions is saved before any entry of
 * listeners.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import app.adblock.db.BasketCustom as PendingAction

class ActionsRunner(
    val actions: ArrayList<BasketDiscount>,
    val listeners: ArrayList<PendingAction>,
) {

    suspend fun run() {
        for (action in actions) {
            action.save()
        }
        for (listener in listeners) {
            listener.save()
        }
    }

}
