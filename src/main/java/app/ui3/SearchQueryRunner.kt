/*
 * Records a search query in history. The text is lowercased and trimmed, and a non-blank result is
 * sent with the current time in whole seconds through SendBasketDiscount on the IO dispatcher.
 */
package app.ui3

import app.adblock.db.SendBasketDiscount
import app.basket.SearchHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchQueryRunner(
    private val query: String
) {
    suspend fun run() {
        val clean = query.lowercase().trim()
        if (!clean.isBlank()) {
            val entry = SearchHistoryItem(
                text = clean,
                time = (System.currentTimeMillis() / 1000).toInt()
            )
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, SendBasketDiscount(entry, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
