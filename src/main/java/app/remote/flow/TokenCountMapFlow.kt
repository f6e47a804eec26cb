/*
 * Fetches category counts using the stored token and emits one CategoryCount list.
 */
package app.remote.flow

import prefs.PrefKey
import app.remote.dto.CategoryCount
import kotlinx.coroutines.flow.FlowCollector

class TokenCountMapFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val api = MapServiceHolder.instance
        val token = PrefKey.token.read() ?: ""
        val wave = api.getCategories(token)
        val dto = wave.data
        // A null counts map gives an empty list; otherwise entries are sorted by category.
        val counts = dto.counts?.map { entry ->
            CategoryCount(entry.key, entry.value)
        }?.sortedBy { it.category } ?: emptyList()
        collector.emit(counts)
    }
}
