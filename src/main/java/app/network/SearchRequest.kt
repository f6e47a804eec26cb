package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

/**
 * The request builder of SearchApi.searchDiscounts: a GET to url (relative to the base URL unless
 * absolute) whose query QueryBuilder fills.
 */
class SearchRequest(
    private val service: SearchApi,
    private val url: String,
    private val token: String?,
    private val isPinned: String?,
    private val sort: String?,
    private val rubric3Id: Int?,
    private val rubric3Ids: String?,
    private val q: String?,
    private val companyIds: String?,
    private val isStrict: String?,
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url(QueryBuilder(service, url, token, isPinned, sort, rubric3Id, rubric3Ids, q, companyIds, isStrict, builder))
    }
}
