/*
 * LRU cache of SqlExecutable keyed by Int. It closes an entry only when the entry is evicted for
 * size, not when it is replaced or removed.
 */
package data.cache

import android.util.LruCache

class StatementCache(
    size: Int
) : LruCache<Int, SqlExecutable>(size) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Int,
        oldValue: SqlExecutable,
        newValue: SqlExecutable?
    ) {
        if (evicted) {
            oldValue.close()
        }
    }
}
