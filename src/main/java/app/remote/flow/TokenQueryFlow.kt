package app.remote.flow

import kotlinx.coroutines.flow.FlowCollector

class TokenQueryFlow(private val query: String) {

    suspend fun collect(collector: FlowCollector<Any>) {
        // The query is a server-given URL (a card's delete API): it is requested as it is.
        val response = ClientServiceHolder.instance.fetchCacheByUrl(query)
        collector.emit(response.data.config)
    }
}
