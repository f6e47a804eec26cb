package norsara

import android.content.Context
import app.messaging.MessageUtils
import app.norsara.handleDataNotification
import app.ui3.ArkhamRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import prefs.PrefKey

/**
 * The fallback worker's body: fetches the requests the server kept for this device and hands each
 * (a push data payload) to the data-push handling, as if it had come through FCM.
 */
class FallbackRetryTask(private val context: Context) {
    suspend fun run() {
        MessageUtils.initKmpDeferred.await()
        // Without a token there is no one to ask for.
        val token = PrefKey.token.read() ?: return
        val requests = ArkhamRepository().fetchFallbackRequests(token) ?: return
        for (request in requests) {
            try {
                val data = Json.parseToJsonElement(request).jsonObject.mapValues { it.value.jsonPrimitive.content }
                handleDataNotification(context, data)
            } catch (e: Exception) {
                MessageUtils.logMessage("FallbackRetryTask bad request\n$e")
            }
        }
    }
}
