/*
 * Models one basket discount as immutable fields, turns its comma-separated sort string into
 * integers, hands itself to DeleteBasketDiscount on the IO dispatcher, and compares its finish day
 * with the current DayStamp day.
 */
package app.adblock.db

import app.report.DayStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class BasketDiscount(

    @JvmField val discountId: Int,

    @JvmField val companyId: Int,

    @JvmField val companyName: String,

    @JvmField val companyImage: String,

    @JvmField val time: Int,

    @JvmField val priceOld: Int,

    @JvmField val priceNew: Int,

    @JvmField val priceTitle: String?,

    @JvmField val dayStart: Int,

    @JvmField val dayFinish: Int,

    @JvmField val amount: Int,

    @JvmField val isChecked: Boolean,

    @JvmField val text: String,

    @JvmField val thumbnail: String,

    @JvmField val sort: String,

    @JvmField val valuePriceString: String?,
) {
    /**
     * Parsed once at construction, so "3,1,2" gives [3, 1, 2], and any part that is not a plain
     * integer, such as " 2", throws NumberFormatException.
     */
    val sortList = sort.split(",").map { it.toInt() }

    suspend fun save() {
        withContext(Dispatchers.IO) {
            // Receives the IO coroutine scope as its first argument, and save returns only after
            // this block finishes.
            DeleteBasketDiscount(this@BasketDiscount, null).invoke(this, null)
        }
    }

    /**
     * The comparison is strict: dayFinish 99 against day 100 gives true, but dayFinish 100 gives
     * false.
     */
    fun isBeforeMinVersion() : Boolean{
        val minVersion = DayStamp().day
        return dayFinish < minVersion
    }

    override fun toString(): String =
        "BasketDiscountDb(discount_id=$discountId, company_id=$companyId, company_name=$companyName, " +
            "company_image=$companyImage, time=$time, price_old=$priceOld, price_new=$priceNew, " +
            "price_title=$priceTitle, day_start=$dayStart, day_finish=$dayFinish, amount=$amount, " +
            "is_checked=$isChecked, text=$text, thumbnail=$thumbnail, sort=$sort, " +
            "value_price_string=$valuePriceString)"
}
