/*
 * Holds display strings for one entry; equality, hashing and toString use key alone, so bundles
 * sharing a key are equal even when other fields differ.
 */
package app.graphics

class StringBundle(
    val key: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val description: String
) {

    override fun toString(): String {
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringBundle) return false
        return other.key == this.key
    }

    override fun hashCode(): Int {
        return this.key.hashCode()
    }
}
