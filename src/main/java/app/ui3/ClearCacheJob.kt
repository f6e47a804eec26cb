/*
 * Deletes one search-history entry on the IO dispatcher. Once withContext returns after the
 * deletion, it refilters the owner's results by key.
 */
package app.ui3

import app.adblock.db.DeleteSearchHistoryCoroutine
import app.adblock.db.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheJob(
    private val basketDb: SearchHistory,
    private val owner: SearchViewModel,
    private val key: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { DeleteSearchHistoryCoroutine(basketDb).run() }
        owner.filterResults(key)
    }
}
