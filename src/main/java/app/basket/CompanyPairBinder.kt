/*
 * Binds companyId at index 0 and value at index 1 of a prepared statement cast from the untyped
 * argument. Both are bound as longs, in the same way for every opcode.
 */
package app.basket

import data.cache.SqlExecutable as BindableStatement

internal class CompanyPairBinder(
    val owner: CacheQueries,
    val companyId: Int,
    val value: Int,
    val opcode: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?): Unit {
        val cursor = p1 as BindableStatement
        when (opcode) {
            0 -> {
                cursor.bindLong(0, companyId.toLong())
                cursor.bindLong(1, value.toLong())
            }
            else -> {
                cursor.bindLong(0, companyId.toLong())
                cursor.bindLong(1, value.toLong())
            }
        }
    }
}
