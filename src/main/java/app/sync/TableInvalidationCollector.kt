/*
 * Turns table invalidations into a flow that emits the tracker once at the start. After that it
 * emits the tracker again each time a value reaches its conflated channel, until collection stops.
 * One listener is registered under every query key of the tracker in the cache's shared map, and
 * it is removed when collection ends.
 */
package app.sync

import data.cache.DatabaseCache
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import data.query.DriverQuery

class TableInvalidationCollector(val tracker: DriverQuery) {

    suspend fun collect(collector: FlowCollector<DriverQuery>) {
        // Conflated: invalidations arriving while an emit is running collapse into one.
        val channel = Channel<Unit>(Channel.CONFLATED)
        // The initial Unit makes the loop emit once right away, before any invalidation arrives.
        channel.trySend(Unit)
        val observer = QueryListener(channel)

        val cache = tracker.driver as DatabaseCache
        // The copy fixes the set of keys the observer is added under, even if queryKeys changes
        // during the loop.
        val tables = tracker.queryKeys.copyOf()
        // The shared map is locked while it is changed. A set is created for a table the first
        // time that table is seen.
        synchronized(cache.observersByKey) {
            for (table in tables) {
                val set = cache.observersByKey.getOrPut(table) { LinkedHashSet() }
                set.add(observer)
            }
        }

        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                collector.emit(tracker)
            }
        } finally {
            // Removal sits in finally, so it also runs when emit throws or the collecting
            // coroutine is cancelled.
            tracker.removeListener(observer)
        }
    }
}
