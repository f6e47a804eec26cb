/*
 * Declares only close, for an implementation to release what it holds.
 */
package app.value

interface QueryCache {
    fun close()
}
