package app.network

import io.ktor.client.request.get
import io.ktor.client.request.parameter

/** GETs a server-given absolute url (a push's open_api_url) with the user's token; a non-2xx answer throws. */
suspend fun ApiClient.confirm(url: String, token: String?) {
    KtorfitHolder.ktorfit.httpClient.get(url) {
        if (token != null) {
            parameter("token", token)
        }
    }.also { check(it.status.value in 200..299) { "HTTP ${it.status.value} for $url" } }
}
