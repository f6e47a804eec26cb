package app.norsara

import app.http.bodysave.HttpClientFactory
import app.messaging.MessageUtils
import io.ktor.client.request.get

/** GETs [url] (a push's `_receive_api_url`) and drops the answer; a failure is only logged. */
suspend fun apiGet(url: String) {
  try {
    HttpClientFactory.create().use { client -> client.get(url) }
  } catch (e: Throwable) {
    MessageUtils.logMessage("apiGet() exception\n$e")
  }
}
