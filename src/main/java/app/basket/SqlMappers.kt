/*
 * Serves as one callback class whose mapperId picks the job at call time. Ids 0 to 10 pass a fixed
 * table name to a String callback, 18 turns an AdType into a string key, and 24 to 28 plus the
 * fallback convert a row into the app's model. Because the argument is untyped, the caller must
 * pass the type that matches the id, or a cast throws ClassCastException. The callback ids return
 * Unit, so their result carries no value.
 */
package app.basket

import app.adblock.db.AdDisableDb
import app.adblock.db.BasketCustom
import app.adblock.db.CompanyView
import app.adblock.db.KeyValueEntry
import app.adblock.db.SearchHistory
import app.adblock.db.toBasketDiscount
import app.ads2.AdType

internal class SqlMappers(
    val mapperId: Int,
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        // Ids not listed (11 to 17, 19 and any id above 28) fall through to the else branch and
        // are treated as a SearchHistoryItem.
        when (mapperId) {
            // Emits the name of the table that was changed.
            0, 1, 2, 3 -> {
                (p1 as (String) -> Unit).invoke("BasketDiscountSQ")
                return Unit
            }
            4, 5 -> {
                (p1 as (String) -> Unit).invoke("CompanyViewSq")
                return Unit
            }
            6, 7 -> {
                (p1 as (String) -> Unit).invoke("KVSQ")
                return Unit
            }
            8, 9, 10 -> {
                (p1 as (String) -> Unit).invoke("SearchHistorySq")
                return Unit
            }
            18 -> {
                val adType = p1 as AdType
                // The key is chosen by the enum's ordinal, so reordering or adding AdType
                // constants changes the mapping. An ordinal above 6 throws
                // NoWhenBranchMatchedException.
                return when (adType.ordinal) {
                    0 -> "adaptive_sticky"
                    1 -> "feed_ad"
                    2 -> "native"
                    3 -> "adaptive_inline"
                    4 -> "interstitial"
                    5 -> "app_open"
                    6 -> "rewarded"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Empty configuration blocks.
            20, 21, 22, 23 -> return Unit
            24 -> {
                val row = p1 as AdDisableSq
                return AdDisableDb(row.time, row.period)
            }
            25 -> {
                val row = p1 as BasketCustomRow
                // Any isChecked above zero maps to true, so zero and negative values both give
                // false.
                return BasketCustom(row.id, row.time, row.text, row.sort, row.isChecked > 0)
            }
            26 -> return (p1 as BasketDiscountRow).toBasketDiscount()
            27 -> {
                val row = p1 as CompanyViewSq
                return CompanyView(row.companyId, row.time)
            }
            28 -> {
                val row = p1 as KeyValue
                return KeyValueEntry(row.key, row.value)
            }
            else -> {
                val row = p1 as SearchHistoryItem
                return SearchHistory(row.text, row.time)
            }
        }
    }

    companion object {
        /**
         * Maps one BasketCustomSQ row to the app's BasketCustom, as mapper 25 does; for use as a
         * function reference (SqlMappers::basketItems).
         */
        fun basketItems(row: Any?): BasketCustom = SqlMappers(25).invoke(row) as BasketCustom
    }
}
