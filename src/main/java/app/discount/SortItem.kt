/*
 * A sort option: a key plus display text, with an upper-case copy computed once. Equality and
 * hashing use only key and text.
 */
package app.discount

class SortItem(
    val key: String,
    val text: String,
) {
    /**
     * Kotlin's uppercase() uses the invariant locale, so the result does not change with the
     * device language.
     */
    val upperText = text.uppercase()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortItem) return false

        if (key != other.key) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String =
        "SortItem(key=$key, text=$text)"
}
