package app.ui3

import data.CacheActionType
import data.PendingAction

class ActionsRunner(
    val actions: ArrayList<CacheActionType>,
    val listeners: ArrayList<PendingAction>,
) {

    /**
     * Saves all actions before any listener, each in list order. A thrown exception skips the
     * rest.
     */
    suspend fun run() {
        for (action in actions) {
            action.save()
        }
        for (listener in listeners) {
            listener.save()
        }
    }

}
