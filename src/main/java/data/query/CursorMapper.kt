/*
 * Turns a row cursor into a wrapped result. Kind 0 expects at most one row and yields that mapped
 * row or null, while any other kind maps every row into a list. Both paths advance the cursor with
 * moveToNextRow and call the row mapping's mapper once per row.
 */
package data.query

import app.value.Value
import data.cache.CursorReader

class CursorMapperANDROID(
    val mapper: RowMapping, val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cursor = p1 as CursorReader
                return if (!cursor.moveToNextRow().value) {
                    Value(null)
                } else {
                    val result = mapper.mapper.invoke(cursor)
                    // A second successful advance means more than one row, which is raised as an
                    // error instead of being dropped.
                    if (cursor.moveToNextRow().value) {
                        error("ResultSet returned more than 1 row for $mapper")
                    }
                    Value(result)
                }
            }

            else -> {
                val cursor = p1 as CursorReader
                val moveResult = cursor.moveToNextRow()
                val list = mutableListOf<Any?>()
                return if (moveResult.value) {
                    list.add(mapper.mapper.invoke(cursor))
                    while (cursor.moveToNextRow().value) {
                        list.add(mapper.mapper.invoke(cursor))
                    }
                    Value(list)
                } else {
                    // No rows gives an empty list, not null.
                    Value(list)
                }
            }
        }
    }
}
