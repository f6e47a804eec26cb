/*
 * Exposes one read-only value of type T to its reader.
 */
package app.value

interface ValueResult<T> {
    val value: T
}
