package data.query

import app.sync.QueryListener
import app.value.DatabaseDriver
import data.cache.DatabaseCache
import kotlin.jvm.functions.Function1

class DriverQuery(
    val queryId: Int,
    val queryKeys: Array<out String>,
    val driver: DatabaseDriver,
    val tableName: String,
    val label: String,
    val sql: String,
    mapper: Function1,
) : RowMapping(mapper = mapper) {
    /**
     * driver must be a DatabaseCache or this throws ClassCastException; resultMapper converts the
     * cursor into the result.
     */
    override fun execute(resultMapper: Function1) =
        (driver as DatabaseCache).queryWithArgs(queryId, sql, resultMapper, 0, null)

    fun removeListener(listener: QueryListener) {
        val database = driver as DatabaseCache
        // Holding the map's own lock makes removal across all keys one step for other code that
        // synchronizes on it.
        synchronized(database.listeners) {
            for (key in queryKeys) {
                database.listeners[key]?.remove(listener)
            }
        }
    }

    /**
     * This text appears in the single-row error raised by CursorMapperANDROID.
     */
    override fun toString(): String = "$tableName:$label"
}
