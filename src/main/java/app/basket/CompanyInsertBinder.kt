/*
 * Binds the thirteen values of one company-discount insert to a prepared statement, which arrives
 * as an untyped argument and is cast to SqlExecutable. Parameters are bound by zero-based index in
 * a fixed order, so that order must match the placeholder order of the statement this binder is
 * used with.
 */
package app.basket

import data.cache.SqlExecutable as BindableStatement

internal class CompanyInsertBinder(
    val owner: CacheQueries,
    val id: Int,
    val name: String,
    val image: String,
    val priceOld: Int,
    val priceNew: Int,
    val title: String,
    val dayStart: Int,
    val dayFinish: Int,
    val amount: String,
    val thumbnail: String,
    val sort: String,
    val valuePriceString: String,
    val isChecked: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?): Unit {
        // An argument that is not a statement throws ClassCastException here, before any value is
        // bound.
        val cursor = p1 as BindableStatement
        cursor.bindLong(0, id.toLong())
        cursor.bindString(1, name)
        cursor.bindString(2, image)
        cursor.bindLong(3, priceOld.toLong())
        cursor.bindLong(4, priceNew.toLong())
        cursor.bindString(5, title)
        cursor.bindLong(6, dayStart.toLong())
        cursor.bindLong(7, dayFinish.toLong())
        cursor.bindString(8, amount)
        cursor.bindString(9, thumbnail)
        cursor.bindString(10, sort)
        cursor.bindString(11, valuePriceString)
        cursor.bindLong(12, isChecked.toLong())
    }
}
