@file:JvmName("SearchHistoryUpsert")

package app.adblock.db

import ads.request.Database
import app.basket.SearchHistoryItem

/**
 * Stores one search in SearchHistorySq, in one transaction. The history is keyed by its text: a
 * repeated search refreshes the time of the existing row instead of adding a duplicate.
 */
fun upsertSearchHistory(database: Database, row: SearchHistoryItem) = database.transaction {
    val queries = database.searchHistoryQueries
    val stored = queries.queryAll().executeAsList().any { (it as SearchHistoryItem).text == row.text }
    if (stored) {
        queries.values.query(-178908686, "UPDATE SearchHistorySq\nSET time=?\nWHERE text=?") {
            it.bindLong(0, row.time.toLong())
            it.bindString(1, row.text)
        }
        queries.registerTransaction(-178908686) { emit -> emit("SearchHistorySq") }
    } else {
        queries.values.query(-325116043, "INSERT INTO SearchHistorySq (text, time)\nVALUES (?, ?)") {
            it.bindString(0, row.text)
            it.bindLong(1, row.time.toLong())
        }
        queries.registerTransaction(-325116043) { emit -> emit("SearchHistorySq") }
    }
}
