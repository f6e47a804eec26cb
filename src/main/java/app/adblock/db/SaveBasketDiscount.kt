package app.adblock.db

import app.core.getDatabase

/**
 * Writes the whole basket discount row, replacing the stored row with the same discount_id.
 */
internal class SaveBasketDiscount(private val discount: BasketDiscount) {
    fun run() {
        val queries = getDatabase().basketDiscountQueries
        queries.values.query(
            SAVE_ID,
            "INSERT OR REPLACE INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            it.bindLong(0, discount.discountId.toLong())
            it.bindLong(1, discount.companyId.toLong())
            it.bindString(2, discount.companyName)
            it.bindString(3, discount.companyImage)
            it.bindLong(4, discount.time.toLong())
            it.bindLong(5, discount.priceOld.toLong())
            it.bindLong(6, discount.priceNew.toLong())
            it.bindString(7, discount.priceTitle)
            it.bindLong(8, discount.dayStart.toLong())
            it.bindLong(9, discount.dayFinish.toLong())
            it.bindLong(10, discount.amount.toLong())
            it.bindLong(11, if (discount.isChecked) 1L else 0L)
            it.bindString(12, discount.text)
            it.bindString(13, discount.thumbnail)
            it.bindString(14, discount.sort)
            it.bindString(15, discount.valuePriceString)
        }
        queries.registerTransaction(SAVE_ID) { it("BasketDiscountSQ") }
    }

    private companion object {
        const val SAVE_ID = 1501788621
    }
}
