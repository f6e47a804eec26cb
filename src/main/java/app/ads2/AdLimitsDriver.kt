package app.ads2

import app.basket.CacheQueries
import data.cache.DatabaseCache
import data.cache.SqlExecutable

// The statement calls AdManager makes on the ad-limits queries, in the project's database layer.

val CacheQueries.driver: DatabaseCache get() = values

fun DatabaseCache.execute(identifier: Int?, sql: String, parameters: Int, binders: SqlExecutable.() -> Unit) {
    query(identifier, sql) { it.binders() }
}

fun CacheQueries.notifyQueries(identifier: Int, tables: ((String) -> Unit) -> Unit) {
    registerTransaction(identifier) { emit: (String) -> Unit -> tables(emit) }
}
