package app.ui3

import app.adblock.db.SearchHistory
import kotlinx.coroutines.withContext

class ClearCacheJob(
    private val basketDb: SearchHistory,
    private val owner: SearchViewModel,
    private val key: String
) {
    suspend fun run() {
        withContext(wi.p0_2.a) { deleteSearchHistory(basketDb) }
        // Re-filters only after the deletion completes, so the removed entry is gone.
        owner.filterResults(key)
    }
}
