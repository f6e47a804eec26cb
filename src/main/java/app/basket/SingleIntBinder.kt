/*
 * Binds the single Int value as a long at index 0 of a prepared statement cast from the untyped
 * argument, whatever opcode holds.
 */
package app.basket

import data.cache.SqlExecutable as BindableStatement

internal class SingleIntBinder(
    val owner: CacheQueries,
    val value: Int,
    val opcode: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?): Unit {
        val cursor = p1 as BindableStatement
        when (opcode) {
            0 -> cursor.bindLong(0, value.toLong())
            else -> cursor.bindLong(0, value.toLong())
        }
    }
}
