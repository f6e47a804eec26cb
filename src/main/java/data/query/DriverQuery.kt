/*
 * Holds one SQL query together with the keys it is observed under. execute passes the SQL and a
 * result mapper to the database cache. removeListener detaches a listener from each key's observer
 * set while it holds that map's lock.
 */
package data.query

import app.sync.QueryListener
import data.cache.DatabaseCache

class DriverQuery(
    val queryId: Int,
    val queryKeys: Array<out String>,
    val driver: DatabaseCache,
    val tableName: String,
    val label: String,
    val sql: String,
    mapper: (Any?) -> Any?,
) : RowMapping(mapper = mapper) {
    override fun execute(resultMapper: (Any?) -> Any?) =
        driver.queryWithArgs(queryId, sql, resultMapper, 0, null)

    fun removeListener(listener: QueryListener) {
        val database = driver as DatabaseCache
        synchronized(database.observersByKey) {
            for (key in queryKeys) {
                database.observersByKey[key]?.remove(listener)
            }
        }
    }

    override fun toString(): String = "$tableName:$label"
}
