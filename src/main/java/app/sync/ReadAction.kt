/*
 * Calls the owner's execute with a CursorMapper made from the owner and 1, and returns the
 * result's value.
 */
package app.sync

import data.query.CursorMapperANDROID as CursorMapper
import data.query.RowMapping

class ReadAction(val owner: RowMapping) {
    suspend fun read(): Any? {
        return owner.execute(CursorMapper(owner, 1)).value
    }
}
