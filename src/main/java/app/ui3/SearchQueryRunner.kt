package app.ui3

import app.adblock.db.SendBasketDiscount
import app.basket.SearchHistoryItem
import app.util.CommonHelpers
import kotlinx.coroutines.withContext

class SearchQueryRunner(
    private val query: String
) {
    suspend fun run() {
        // Case and surrounding spaces are dropped, so "  Milk " and "milk" store the same entry.
        val clean = query.lowercase().trim()
        // Blank queries are never stored; the timestamp is in seconds.
        if (!clean.isBlank()) {
            val entry = SearchHistoryItem(
                query = clean,
                ts = CommonHelpers.currentTimeSeconds()
            )
            withContext(wi.p0_2.a, SendBasketDiscount(entry, null))
        }
    }
}
