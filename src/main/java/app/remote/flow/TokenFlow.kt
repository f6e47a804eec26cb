/*
 * Passes the stored token, or an empty string, to fetchCacheByUrl and emits the returned config.
 */
package app.remote.flow

import prefs.PrefKey
import kotlinx.coroutines.flow.FlowCollector

class TokenFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = PrefKey.token.read() ?: ""
        val response = ClientServiceHolder.instance.fetchCacheByUrl(token)
        collector.emit(response.data.config)
    }
}
