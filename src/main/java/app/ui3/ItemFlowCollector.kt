/*
 * Collects pages of ListData into the AuthBridge. For each emitted page it sets lastPage, emits
 * the new list on the items flow and then clears isLoading under the bridge mutex.
 */
package app.ui3

import app.bridge.AuthBridge
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class ItemFlowCollector(
    private val store: AuthBridge,
    private val kind: Int
) : FlowCollector<ListData> {

    override suspend fun emit(value: ListData) {
        process(value)
    }

    /**
     * Kind 0 replaces the list; any other kind appends the new page after the current items.
     */
    private suspend fun process(f: ListData) = when (kind) {
        0 -> {
            store.lastPage = f
            store.items.emit(f.list)
            // The loading flag is changed only after the new list has been emitted, so code that
            // checks it under the lock never sees loading finished before the items exist.
            store.mutex.withLock {
                store.isLoading = false
            }
        }
        else -> {
            store.lastPage = f
            val current = store.items.value
            // The new page goes after the current items, so 20 current items plus a 10-item page
            // emit a 30-item list.
            val merged = current + f.list
            store.items.emit(merged)
            store.mutex.withLock {
                store.isLoading = false
            }
        }
    }
}
