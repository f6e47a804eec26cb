/*
 * Pairs a string key with a string value, printed under the KvDb label.
 */
package app.adblock.db

data class KeyValueEntry(val k: String, val v: String) {
    companion object {}

    override fun toString(): String = "KvDb(k=$k, v=$v)"
}
