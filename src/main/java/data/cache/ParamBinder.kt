/*
 * Deferred parameter binding. Each instance keeps a value, a 0-based slot and a kind. When invoked
 * with a SupportSQLiteProgram, it binds the value at the 1-based position SQLite expects, or binds
 * NULL when the value is null.
 */
package data.cache

import androidx.sqlite.db.SupportSQLiteProgram

// Kind 0 binds a Long, any other kind binds a String.
class ParamBinder(
    val value: Any?,
    val index: Int,
    val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(program: Any?): Any? {
        when (kind) {
            0 -> {
                val supportSQLiteProgram = program as SupportSQLiteProgram
                val longValue = value as Long?
                val bindIndex = index + 1
                // Example: index 0 binds at position 1. A null Long passes the nullable cast and
                // binds SQL NULL.
                if (longValue == null) {
                    supportSQLiteProgram.bindNull(bindIndex)
                } else {
                    supportSQLiteProgram.bindLong(bindIndex, longValue)
                }
                return Unit
            }

            else -> {
                val supportSQLiteProgram = program as SupportSQLiteProgram
                val stringValue = value as String?
                val bindIndex = index + 1
                if (stringValue == null) {
                    supportSQLiteProgram.bindNull(bindIndex)
                } else {
                    supportSQLiteProgram.bindString(bindIndex, stringValue)
                }
                return Unit
            }
        }
    }
}
