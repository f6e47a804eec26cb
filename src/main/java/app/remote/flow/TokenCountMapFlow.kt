package app.remote.flow

import app.report.Scheduler
import app.remote.dto.CategoryCount
import kotlinx.coroutines.flow.FlowCollector

class TokenCountMapFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val api = MapServiceHolder.instance
        val token = Scheduler.settings.firstOrNull { it.name == "token" }?.value ?: ""
        val wave = api.fetchCategories(token)
        val dto = wave.data
        // Null counts emit an empty list; otherwise entries are ordered by category, not by map
        // order.
        val counts = dto.counts?.map { entry ->
            CategoryCount(entry.key, entry.value)
        }?.sortedBy { it.category } ?: emptyList()
        collector.emit(counts)
    }
}
