/*
 * Calls addCompanies with path and no token, then emits the raw response object.
 */
package app.remote.flow

import kotlinx.coroutines.flow.FlowCollector

class TokenStringFlow(private val path: String) {

    suspend fun collect(collector: FlowCollector<Any>) {
        val response = ItemApiHolder.service.addCompanies(path)
        collector.emit(response)
    }
}
