/*
 * Calls save on each basket discount in list order; an empty list does nothing.
 */
package app.ui3

import app.adblock.db.BasketDiscount

class ItemsIterator(
    private val items: ArrayList<BasketDiscount>,
) {
    suspend fun run() {
        items.forEach { basketDiscount ->
            basketDiscount.save()
        }
    }
}
