/*
 * Hands out a new 2048-char array on each obtain; release and close do nothing.
 */
package app.text

import pool.ObjectPool

class CharArrayPool : ObjectPool<CharArray> {
    override fun obtain() = CharArray(2048)
    override fun release(instance: CharArray) {}
    override fun close() {}
}
