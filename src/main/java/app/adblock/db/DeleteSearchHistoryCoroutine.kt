package app.adblock.db

import app.core.getDatabase

class DeleteSearchHistoryCoroutine(private val historyItem: SearchHistory) {

    suspend fun run() {
                val queries = getDatabase().searchHistoryQueries
                // The same identifier is passed to notifyQueries below. Removes every row with
                // this text, whatever its time.
                queries.driver.execute(-453646485, """
                    DELETE FROM SearchHistorySq
                    WHERE text=?""".trimIndent()  ,1
                ) {
                    // Index 0 binds the single ? placeholder.
                    bindString(0, historyItem.text)
                }
                // Emits the table name so queries reading SearchHistorySq are notified.
                queries.notifyQueries(-453646485) { emit ->
                    emit("SearchHistorySq")
                }
    }
}
