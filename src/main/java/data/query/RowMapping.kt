package data.query

import app.value.Value

/**
 * A query that maps each cursor row through [mapper]. Subclasses run the SQL in execute.
 */
abstract class RowMapping(val mapper: (Any?) -> Any?) {
    abstract fun execute(mapper: (Any?) -> Any?): Value<*>

    fun executeAsList(): List<Any?> = execute(CursorMapperANDROID(this, 1)).value as List<Any?>

    fun executeAsOneOrNull(): Any? = execute(CursorMapperANDROID(this, 0)).value

    fun executeAsOne(): Any = executeAsOneOrNull() ?: throw NullPointerException("ResultSet returned null for $this")
}
