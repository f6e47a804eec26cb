/*
 * Configures a Ktor request builder for one of three endpoints chosen by caseId, reusing three
 * generic fields whose parameter names change per branch. Null fields are left out, and every
 * value goes into the URL query, including on POST.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class RequestBuilder(
    private val client: KtorfitApi,
    private val token: String?,
    private val fcmToken: String?,
    private val source: String?,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Throws ClassCastException unless invoked with an HttpRequestBuilder.
        val builder = p1 as HttpRequestBuilder
        when (caseId) {
            0 -> {
                builder.method = HttpMethod.parse("POST")
                // The base URL comes from client._ktorfit and is joined to the path by plain
                // string concatenation.
                builder.url.takeFrom(client._ktorfit.baseUrl + "profile/upFcmToken")
                if (token != null) {
                    builder.parameter("token", token)
                }
                if (fcmToken != null) {
                    builder.parameter("fcm_token", fcmToken)
                }
                if (source != null) {
                    builder.parameter("source", source)
                }
            }
            // In this branch fcmToken is sent as os and source as is_enabled, not under their own
            // names.
            1 -> {
                builder.method = HttpMethod.parse("POST")
                builder.url.takeFrom(client._ktorfit.baseUrl + "profile2/reportNotifEnabledOs")
                if (token != null) {
                    builder.parameter("token", token)
                }
                if (fcmToken != null) {
                    builder.parameter("os", fcmToken)
                }
                if (source != null) {
                    builder.parameter("is_enabled", source)
                }
            }
            else -> {
                // Every caseId other than 0 and 1, such as 2 or -1, falls through to this GET,
                // where fcmToken becomes types and source becomes screen.
                builder.method = HttpMethod.parse("GET")
                builder.url.takeFrom(client._ktorfit.baseUrl + "ad_blocks")
                if (token != null) {
                    builder.parameter("token", token)
                }
                if (fcmToken != null) {
                    builder.parameter("types", fcmToken)
                }
                if (source != null) {
                    builder.parameter("screen", source)
                }
            }
        }
    }
}
