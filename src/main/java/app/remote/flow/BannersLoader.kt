package app.remote.flow

import app.network.KtorfitHolder
import app.network.api
import app.adblock.db.KeyValueEntry
import app.messaging.MessageUtils
import kotlinx.coroutines.flow.FlowCollector

class BannersLoader(private val query: String) {

    suspend fun emitTo(collector: FlowCollector<Any?>) {
        val api = KtorfitHolder.api
        val sessionData = KeyValueEntry.sessionData()
        val sessionId = KeyValueEntry.sessionId()
        // Each call sends a new request, so collecting again repeats it; device data is read
        // twice.
        val response = api.postRecord(
            sessionData,
            sessionId,
            MessageUtils.deviceData.version,
            MessageUtils.deviceData.id,
            "172",
            query
        )
        // Only the response data reaches the collector, not the full response.
        collector.emit(response.data)
    }
}
