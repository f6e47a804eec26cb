/*
 * Saves each basket custom entry one at a time, in list order.
 */
package app.ui3

import app.adblock.db.BasketCustom

suspend fun processItems(items: ArrayList<BasketCustom>) {
    items.forEach {
        it.save()
    }
}
