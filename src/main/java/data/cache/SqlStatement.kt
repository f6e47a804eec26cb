/*
 * Wraps a compiled SupportSQLiteStatement as a SqlExecutable for writes. Binds shift 0-based
 * indices to SQLite's 1-based positions and turn null into SQL NULL. execute returns the row count
 * from executeUpdateDelete, and close releases the statement.
 */
package data.cache

import androidx.sqlite.db.SupportSQLiteStatement

class SqlStatement(
    val statement: SupportSQLiteStatement
) : SqlExecutable {
    override fun bindString(index: Int, value: String?) {
        val position = index + 1
        if (value == null) {
            statement.bindNull(position)
        } else {
            statement.bindString(position, value)
        }
    }

    override fun bindLong(index: Int, value: Long?) {
        val position = index + 1
        if (value == null) {
            statement.bindNull(position)
        } else {
            statement.bindLong(position, value)
        }
    }

    override fun execute(): Long {
        return statement.executeUpdateDelete().toLong()
    }

    /**
     * Row-returning queries go through BindableQuery.executeBlock instead.
     */
    override fun executeBlock(block: (Any?) -> Any?): Any? {
        throw UnsupportedOperationException()
    }

    override fun close() {
        statement.close()
    }
}
