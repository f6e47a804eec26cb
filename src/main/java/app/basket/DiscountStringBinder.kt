/*
 * Binds discountId, companyId and price as longs at indexes 0 to 2, then title as a string at
 * index 3, on a prepared statement passed in untyped.
 */
package app.basket

import data.cache.SqlExecutable as BindableStatement

internal class DiscountStringBinder(
    val owner: CacheQueries,
    val discountId: Int,
    val companyId: Int,
    val price: Int,
    val title: String,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?): Unit {
        val cursor = p1 as BindableStatement
        cursor.bindLong(0, discountId.toLong())
        cursor.bindLong(1, companyId.toLong())
        cursor.bindLong(2, price.toLong())
        cursor.bindString(3, title)
    }
}
