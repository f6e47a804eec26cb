package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Request for the companies with the given ids: companyIds is one comma-separated String, sent
 * as given; limit caps the number of companies returned.
 */
class CompanyIdsConfigurer(
    private val api: RecordApi,
    private val token: String?,
    private val companyIds: String,
    private val limit: Int,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("GET")
        request.url.takeFrom(api.ktorfit.baseUrl + "companies2/getByIds")
        if (token != null) request.parameter("token", token)
        request.parameter("company_ids", companyIds)
        request.parameter("limit", limit.toString())
    }
}
