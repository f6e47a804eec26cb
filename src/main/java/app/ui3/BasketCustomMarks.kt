@file:JvmName("FeedUtilsKt")

package app.ui3

import app.adblock.db.BasketCustom

/** The custom items in their stored order, the first of them marked as first. */
fun markFirstItems(items: List<BasketCustom>): ArrayList<BasketCustomUi> =
    items.mapIndexedTo(ArrayList()) { index, item -> BasketCustomUi(item, index == 0) }
