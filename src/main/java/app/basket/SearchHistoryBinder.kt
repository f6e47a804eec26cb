/*
 * Binds value into a prepared statement, and opcode chooses how many parameters are filled.
 */
package app.basket

import data.cache.SqlExecutable as BindableStatement

internal class SearchHistoryBinder(
    val owner: CacheQueries,
    val value: Int,
    val opcode: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?): Unit {
        val cursor = p1 as BindableStatement
        // Opcode 0 fills three parameters, with zeros at indexes 0 and 1 and value at index 2. Any
        // other opcode binds only value, at index 0.
        when (opcode) {
            0 -> {
                cursor.bindLong(0, 0L)
                cursor.bindLong(1, 0L)
                cursor.bindLong(2, value.toLong())
            }
            else -> cursor.bindLong(0, value.toLong())
        }
    }
}
