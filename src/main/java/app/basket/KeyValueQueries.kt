/*
 * Supplies the statements for the KVSQ key/value table. selectAll only builds a query object whose
 * rows KeyValueReader maps. insertOrReplace and deleteByKey run at once, and each then passes the
 * table name KVSQ to registerTransaction under the same identifier as its statement.
 */
package app.basket

import data.cache.DatabaseCache
import data.query.DriverQuery
import data.query.ValuesBuilder

class KeyValueQueries(database: DatabaseCache) : ValuesBuilder(database) {
    fun selectAll(): DriverQuery {
        return DriverQuery(1555364915, arrayOf("KVSQ"), this.values, "KV.sq", "select", "SELECT KVSQ.k, KVSQ.v\nFROM KVSQ", KeyValueReader)
    }

    fun insertOrReplace(keyValue: KeyValue) {
        (this.values as DatabaseCache).query(1622990950, "INSERT OR REPLACE INTO KVSQ (k, v)\nVALUES (?, ?)", { it.bindString(0, keyValue.key); it.bindString(1, keyValue.value) })
        registerTransaction(1622990950) { it("KVSQ") }
    }

    fun deleteByKey(key: String) {
        (this.values as DatabaseCache).query(-2076924218, "DELETE\nFROM KVSQ\nWHERE k = ?", { it.bindString(0, key) })
        registerTransaction(-2076924218) { it("KVSQ") }
    }
}
