package app.remote.flow

import kotlinx.coroutines.flow.FlowCollector

class TokenQueryFlow(private val query: String) {

    suspend fun collect(collector: FlowCollector<Any>) {
        // No token is sent; only the query reaches the cache API.
        val response = ClientServiceHolder.instance.fetchCache(query)
        collector.emit(response.data.config)
    }
}
