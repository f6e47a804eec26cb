/*
 * Saves the custom sort of the given basket items from their database rows, in one transaction on
 * the IO dispatcher.
 */
package app.ui3

import app.adblock.db.saveBasketCustomSort
import app.core.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ItemIdsSaver(items: ArrayList<BasketCustomUi>) {
    val basketItems = items.map { it.basketCustomDb }
    withContext(Dispatchers.IO) {
        getDatabase().transaction { saveBasketCustomSort(basketItems) }
    }
}
