package app.adblock.db

import app.report.DayStamp
import kotlinx.coroutines.withContext

data class BasketDiscount(

    val discount_id: Int,

    val company_id: Int,

    val company_name: String,

    val company_image: String,

    val time: Int,

    val price_old: Int,

    val price_new: Int,

    val price_title: String?,

    val day_start: Int,

    val day_finish: Int,

    val amount: Int,

    val is_checked: Boolean,

    val text: String,

    val thumbnail: String,

    val sort: String,

    val value_price_string: String?,
) {
    /**
     * Parsed once at construction. sort must be comma-separated integers with no spaces, e.g.
     * "3,1,2" gives [3, 1, 2]. Any other token throws NumberFormatException and the object is not
     * created.
     */
    val sortList = sort.split(",").map { it.toInt() }

    suspend fun save() {
        withContext(wi.p0_2.a) {
            SaveBasketDiscount(this@BasketDiscount).run()
        }
    }

    fun isBeforeMinVersion() : Boolean{
        val minVersion = DayStamp(0,3, 0).day
        // Strict comparison: a day_finish equal to that day counts as not before it.
        return day_finish < minVersion
    }

    override fun toString(): String =
        "BasketDiscountDb(discount_id=$discount_id, company_id=$company_id, company_name=$company_name, " +
            "company_image=$company_image, time=$time, price_old=$price_old, price_new=$price_new, " +
            "price_title=$price_title, day_start=$day_start, day_finish=$day_finish, amount=$amount, " +
            "is_checked=$is_checked, text=$text, thumbnail=$thumbnail, sort=$sort, " +
            "value_price_string=$value_price_string)"
}
