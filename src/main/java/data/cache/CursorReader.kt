/*
 * Reads cursor columns, checking isNull first so SQL NULL comes back as Kotlin null; moveToNextRow
 * wraps the advance result in Value.
 */
package data.cache

import android.database.Cursor
import app.value.Value

class CursorReader(
    val cursor: Cursor
) {
    fun readLongColumn(index: Int): Long? {
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }

    fun readStringColumn(index: Int): String? {
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    fun moveToNextRow(): Value<Boolean> {
        return Value(cursor.moveToNext())
    }
}
