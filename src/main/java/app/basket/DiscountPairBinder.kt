/*
 * Binds discountId at index 0 and companyId at index 1 of a prepared statement. companyId is bound
 * after the when, so it is set whatever opcode holds.
 */
package app.basket

import data.cache.SqlExecutable as BindableStatement

internal class DiscountPairBinder(
    val owner: CacheQueries,
    val discountId: Int,
    val companyId: Int,
    val opcode: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?): Unit {
        val cursor = p1 as BindableStatement
        when (opcode) {
            0 -> cursor.bindLong(0, discountId.toLong())
            else -> cursor.bindLong(0, discountId.toLong())
        }
        cursor.bindLong(1, companyId.toLong())
    }
}
