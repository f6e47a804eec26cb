/*
 * Renames the custom basket to the query with an empty callback, then calls onDone afterwards.
 */
package app.ui3

import app.adblock.db.BasketCustom
import app.basket.renameBasketCustom
import unnamed.StateSetter

class CallbackFetchJob(
    private val label: BasketCustom,
    private val query: String,
    private val onDone: StateSetter
) {
    suspend fun run() {
        renameBasketCustom(label, query) {}
        onDone()
    }
}
