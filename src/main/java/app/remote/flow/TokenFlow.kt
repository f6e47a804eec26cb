package app.remote.flow

import app.report.Scheduler
import kotlinx.coroutines.flow.FlowCollector

class TokenFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = Scheduler.settings.firstOrNull { it.name == "token" }?.value ?: ""
        // The token is the only argument passed to fetchCacheByUrl.
        val response = ClientServiceHolder.instance.fetchCacheByUrl(token)
        collector.emit(response.data.config)
    }
}
