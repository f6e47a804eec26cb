/*
 * Holds one key/value row of the KVSQ table, with a toString that names the table.
 */
package app.basket

data class KeyValue(val key: String, val value: String) {
    override fun toString(): String = "KVSQ(k=$key, v=$value)"
}
