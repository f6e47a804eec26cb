/*
 * Supplies a database or a compiled statement on demand from a DatabaseCache. Kind 0 yields the
 * open helper's writable database, falling back to value cast to a database. Any other kind
 * compiles value as SQL and wraps it in SqlStatement.
 */
package data.cache

import androidx.sqlite.db.SupportSQLiteDatabase

class LazyStatementProvider(
    val holder: DatabaseCache,
    val value: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val openHelper = holder.openHelper
                if (openHelper != null) {
                    val writableDatabase = openHelper.writableDatabase
                    if (writableDatabase != null) {
                        return writableDatabase
                    }
                }
                return value as SupportSQLiteDatabase
            }
            else -> {
                return SqlStatement(
                    holder.getDatabase().compileStatement(value as String)
                )
            }
        }
    }
}
