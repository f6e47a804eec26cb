/*
 * Writes discounts into BasketDiscountSQ through the database's basket-discount queries.
 * addToBasket first looks the discount up by id. If a row exists, it hands off to
 * refreshBasketDiscount, which updates only the columns that come from the discount; otherwise it
 * inserts all sixteen columns. Each write then passes its statement identifier and the table name
 * to registerTransaction.
 */
package app.adblock.db

import app.basket.BasketDiscountQuery
import app.basket.BasketDiscountReader
import app.basket.BasketDiscountRow
import app.core.getDatabase
import app.discount.DiscountUi

/**
 * Adds the discount to the basket with the given time, amount and check flag. A discount already
 * in the basket keeps its row and only takes the discount's fresh data.
 */
internal fun addToBasket(discount: DiscountUi, insertData: InsertData) {
    val queries = getDatabase().basketDiscountQueries
    // Keeps one row per discount id: adding it again leaves the stored time, amount and check flag
    // as they were.
    if (BasketDiscountQuery(queries, discount.id, BasketDiscountReader).executeAsOneOrNull() != null) {
        refreshBasketDiscount(discount)
        return
    }
    val price = discount.priceUi
    // A discount with no period is stored with day_start and day_finish 0. The check flag is
    // stored as 1 or 0, which toBasketDiscount reads back as checked when above 0.
    val row = BasketDiscountRow(
        discount.id, discount.companyId, discount.companyName, discount.companyImage, insertData.time,
        price.oldPrice, price.newPrice, price.title, discount.periodUi?.dayStart ?: 0, discount.periodUi?.dayFinish ?: 0,
        insertData.amount, if (insertData.isChecked) 1 else 0, discount.productName, discount.thumbnailUrl,
        discount.sort, price.valuePriceString,
    )
    queries.values.query(
        1501788620,
        "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
    ) {
        // Bind indexes start at 0 and follow the INSERT column list in order, so reordering
        // columns means renumbering these binds.
        it.bindLong(0, row.discountId.toLong())
        it.bindLong(1, row.companyId.toLong())
        it.bindString(2, row.companyName)
        it.bindString(3, row.companyImage)
        it.bindLong(4, row.time.toLong())
        it.bindLong(5, row.priceOld.toLong())
        it.bindLong(6, row.priceNew.toLong())
        it.bindString(7, row.priceTitle)
        it.bindLong(8, row.dayStart.toLong())
        it.bindLong(9, row.dayFinish.toLong())
        it.bindLong(10, row.amount.toLong())
        it.bindLong(11, row.isChecked.toLong())
        it.bindString(12, row.text)
        it.bindString(13, row.thumbnail)
        it.bindString(14, row.sort)
        it.bindString(15, row.valuePriceString)
    }
    queries.registerTransaction(1501788620) { it("BasketDiscountSQ") }
}

/**
 * Rewrites a basket row from the discount as the server sends it now; the basket's own time,
 * amount and check flag stay.
 */
internal fun refreshBasketDiscount(discount: DiscountUi) {
    val queries = getDatabase().basketDiscountQueries
    val price = discount.priceUi
    queries.values.query(
        -1501788622,
        "UPDATE BasketDiscountSQ\nSET company_id=?, company_name=?, company_image=?, price_old=?, price_new=?, price_title=?, day_start=?, day_finish=?, text=?, thumbnail=?, sort=?, value_price_string=?\nWHERE discount_id=?",
    ) {
        // time, amount and is_checked are not in the SET list, which is why they survive. The
        // discount id is bound last, at index 12, for the WHERE clause.
        it.bindLong(0, discount.companyId.toLong())
        it.bindString(1, discount.companyName)
        it.bindString(2, discount.companyImage)
        it.bindLong(3, price.oldPrice.toLong())
        it.bindLong(4, price.newPrice.toLong())
        it.bindString(5, price.title)
        it.bindLong(6, (discount.periodUi?.dayStart ?: 0).toLong())
        it.bindLong(7, (discount.periodUi?.dayFinish ?: 0).toLong())
        it.bindString(8, discount.productName)
        it.bindString(9, discount.thumbnailUrl)
        it.bindString(10, discount.sort)
        it.bindString(11, price.valuePriceString)
        it.bindLong(12, discount.id.toLong())
    }
    // This is the same table name as the insert reports, under the update's own identifier.
    queries.registerTransaction(-1501788622) { it("BasketDiscountSQ") }
}
