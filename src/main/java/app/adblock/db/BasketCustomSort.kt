package app.adblock.db

import app.core.getDatabase

/**
 * Stores each custom item's position in the list as its sort: for [a, b, c], sort 0, 1 and 2.
 */
fun saveBasketCustomSort(items: List<BasketCustom>) {
    val queries = getDatabase().basketCustomQueries
    items.forEachIndexed { index, item ->
        queries.values.query(-1616326212, "UPDATE BasketCustomSQ\nSET sort=?\nWHERE id=?") {
            it.bindLong(0, index.toLong())
            it.bindLong(1, item.id.toLong())
        }
        queries.registerTransaction(-1616326212) { it("BasketCustomSQ") }
    }
}
