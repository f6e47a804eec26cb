/*
 * Binds v1 and v2 as longs to slots 0 and 1 of a SqlExecutable statement and returns Unit. The
 * when has only an else branch, so kind and value never change what happens.
 */
package androidx.compose.foundation

import data.cache.SqlExecutable

class b0_2(
    val v1: Int,
    val v2: Int,
    val kind: Int,
    val value: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            else -> {
                val statement = p1 as SqlExecutable
                statement.bindLong(0, v1.toLong())
                statement.bindLong(1, v2.toLong())
                Unit
            }
        }
    }
}
