/*
 * Adapts a SQL string with positional arguments to SupportSQLiteQuery. bindString and bindLong
 * store deferred ParamBinder slots. executeBlock runs the query through the database, which calls
 * bindTo to replay every slot onto the statement; the block then reads the cursor through a
 * CursorReader.
 */
package data.cache

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.value.ValueResult

class BindableQuery(
    override val sql: String,
    val database: SupportSQLiteDatabase,
    override val argCount: Int
) : SupportSQLiteQuery, SqlExecutable {
    /**
     * Starts with argCount nulls so bindings[index] can be set in any order. Every slot must be
     * bound before bindTo runs, or the !! throws NullPointerException.
     */
    val bindings = ArrayList<ParamBinder?>(argCount).apply {
        repeat(argCount) {
            add(null)
        }
    }

    override fun bindString(
        index: Int,
        value: String?
    ) {
        bindings[index] = ParamBinder(value, index, 1)
    }

    override fun bindLong(
        index: Int,
        value: Long?
    ) {
        bindings[index] = ParamBinder(value, index, 0)
    }

    override fun toString(): String = sql

    override fun bindTo(
        statement: SupportSQLiteProgram
    ) {
        bindings.forEach {
            it!!(statement)
        }
    }

    override fun execute(): Long {
        throw UnsupportedOperationException()
    }

    override fun executeBlock(
        block: (Any?) -> Any?
    ): Any? {
        database.query(this).use {
            // The block must return a ValueResult, and its value is what this method returns; use
            // closes the cursor after the block returns.
            return (block(CursorReader(it)) as ValueResult<*>).value
        }
    }

    override fun close() = Unit
}
