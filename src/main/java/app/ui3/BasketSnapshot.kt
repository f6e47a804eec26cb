package app.ui3

import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import app.basket.SqlMappers
import app.core.getDatabase

/**
 * The basket as it is stored right now (custom items and discounts, oldest first): the share
 * picker reads it once when it opens, so later changes do not show in an open picker.
 */
object BasketSnapshot {
    @JvmStatic
    val customs: List<BasketCustom>
        get() = getDatabase().basketCustomQueries.queryAsc().executeAsList().map { SqlMappers(25).invoke(it) as BasketCustom }

    @JvmStatic
    val discounts: List<BasketDiscount>
        get() = getDatabase().basketDiscountQueries.queryAsc().executeAsList().map { SqlMappers(26).invoke(it) as BasketDiscount }
}
