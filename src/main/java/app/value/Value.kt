/*
 * Wraps one value as a ValueResult whose equality and hash depend only on the wrapped value, so a
 * null value hashes to 0.
 */
package app.value

class Value<T>(override val value: T) : ValueResult<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Value<*>) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "Value(value=$value)"
    }
}
