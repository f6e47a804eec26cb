/*
 * Builds one of three save-style requests from a single class, choosing the endpoint, HTTP method
 * and parameter names by mode. Each branch casts source to the API type it expects and reads that
 * API's base URL. It adds token and value only when they are not null, and always sends id as
 * decimal text.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * mode chooses both the endpoint and the type source must have: 0 needs RecordApi, 1 needs
 * KtorfitApi, and anything else needs ProfileApi. A mismatch throws ClassCastException on invoke.
 */
class FormRequestBuilder(
    private val source: Any,
    private val token: String?,
    private val id: Int,
    private val value: String?,
    private val mode: Int
) : (HttpRequestBuilder) -> Unit {

    /**
     * Takes value before id, unlike the primary constructor, and fixes mode 0, so the RecordApi
     * cast in invoke always matches.
     */
    constructor(source: RecordApi, token: String?, value: String?, id: Int) : this(source, token, id, value, 0)

    override fun invoke(request: HttpRequestBuilder) {
        when (mode) {
            0 -> {
                val currentApi = source as RecordApi
                request.method = HttpMethod.parse("POST")
                request.url {
                    takeFrom(currentApi.ktorfit.baseUrl + "companies2/pin")
                }
                if (token != null) request.parameter("token", token)
                if (value != null) request.parameter("to_pin", value)
                // For example, token t, value 1 and id 5 give a POST to companies2/pin with
                // token=t, to_pin=1 and company_id=5 as query parameters.
                request.parameter("company_id", id.toString())
            }
            1 -> {
                val currentApi = source as KtorfitApi
                // This mode uses GET, sending id as city_id and value as company_ids.
                request.method = HttpMethod.parse("GET")
                request.url {
                    takeFrom(currentApi._ktorfit.baseUrl + "profile2/saveOnboarding")
                }
                if (token != null) request.parameter("token", token)
                request.parameter("city_id", id.toString())
                if (value != null) request.parameter("company_ids", value)
            }
            else -> {
                // Any mode other than 0 or 1 reaches this branch, sending id as rubric3_id and
                // value as to_save.
                val currentApi = source as ProfileApi
                request.method = HttpMethod.parse("POST")
                request.url {
                    takeFrom(currentApi._ktorfit.baseUrl + "myRubrics/save")
                }
                if (token != null) request.parameter("token", token)
                request.parameter("rubric3_id", id.toString())
                if (value != null) request.parameter("to_save", value)
            }
        }
    }
}
