/*
 * Deletes search-history rows by text, then registers the SearchHistorySq table name under the
 * same query identifier.
 */
package app.adblock.db

import app.core.getDatabase

class DeleteSearchHistoryCoroutine(private val historyItem: SearchHistory) {

    suspend fun run() {
                val queries = getDatabase().searchHistoryQueries
                queries.values.query(-453646485, """
                    DELETE FROM SearchHistorySq
                    WHERE text=?""".trimIndent()
                ) {
                    // Matches on text alone, so every row with this text goes, whatever its time.
                    it.bindString(0, historyItem.text)
                }
                queries.registerTransaction(-453646485) { emit ->
                    emit("SearchHistorySq")
                }
    }
}
