/*
 * Posts the stored token, the device's OS and name and the query through the shared API, then
 * emits the response's data to the collector once.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.api
import prefs.PrefKey
import app.messaging.MessageUtils
import kotlinx.coroutines.flow.FlowCollector

class BannersLoader(private val query: String) {

    suspend fun emitTo(collector: FlowCollector<Any?>) {
        val api = KtorfitHolder.api
        // A missing token is sent as an empty string.
        val sessionData = PrefKey.token.read() ?: ""
        val sessionId: String? = null // no stored password in this program: pswd is left out
        val response = api.postRecord(
            sessionData,
            sessionId,
            MessageUtils.deviceData.os,
            MessageUtils.deviceData.device,
            "172",
            query
        )
        collector.emit(response.data)
    }
}
