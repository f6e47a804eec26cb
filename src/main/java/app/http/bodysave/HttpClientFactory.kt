package app.http.bodysave

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/** A plain client for one-off calls outside the API's base URL (error reports); the caller closes it. */
object HttpClientFactory {
    fun create(): HttpClient = HttpClient(OkHttp)
}
