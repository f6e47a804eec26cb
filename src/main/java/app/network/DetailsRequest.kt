package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * The request builder of SearchApi.getDiscountDetails: a GET to discounts/getDetails with the
 * device token and the discount id.
 */
class DetailsRequest(
    private val service: SearchApi,
    private val token: String,
    private val id: String,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url { takeFrom(service.ktorfit.baseUrl + "discounts/getDetails") }
        builder.parameter("token", token)
        builder.parameter("id", id)
    }
}
