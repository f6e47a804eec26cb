/*
 * Fills a Ktor request builder for one of two POST endpoints, chosen by caseId. Both endpoints use
 * the same token and value fields, but value is sent under a different parameter name for each
 * endpoint.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class NotifRequestBuilder(
    private val client: KtorfitApi,
    private val token: String?,
    private val value: String?,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The argument must be an HttpRequestBuilder; anything else throws ClassCastException.
        val builder = p1 as HttpRequestBuilder
        when (caseId) {
            0 -> {
                builder.method = HttpMethod.parse("POST")
                builder.url.takeFrom(client._ktorfit.baseUrl + "profile2/procAppLinkCompany")
                if (token != null) {
                    builder.parameter("token", token)
                }
                if (value != null) {
                    builder.parameter("company_pin", value)
                }
            }
            else -> {
                // Any caseId other than 0, such as 1 or -5, lands here and sends value as
                // is_enabled.
                builder.method = HttpMethod.parse("POST")
                builder.url.takeFrom(client._ktorfit.baseUrl + "profile2/upNotifEnabled")
                if (token != null) {
                    builder.parameter("token", token)
                }
                if (value != null) {
                    builder.parameter("is_enabled", value)
                }
            }
        }
    }
}
