/*
 * Fills in a discount search request. invoke sets the target URL on its first URLBuilder, using
 * the base URL from the given SearchApi's ktorfit. It then appends each non-null search value as a
 * query parameter on the given HttpRequestBuilder. The parameters go in a fixed order, token first
 * and is_strict last, and a null value leaves its key out entirely.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class QueryBuilder(
    val service: SearchApi,
    val __path: String,
    val token: String?,
    val is_pinned: String?,
    val sort: String?,
    val rubric3_id: Int?,
    val rubric3_ids: String?,
    val q: String?,
    val company_ids: String?,
    val is_strict: String?,
    val __parameterBuilder: HttpRequestBuilder,
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        // absolute URLs are taken as they are, relative ones are appended to the base URL
        val baseUrl = service.ktorfit.baseUrl.takeIf { !__path.startsWith("http") }
        // With path "search", p1 gets the base URL followed by "search". With a path starting with
        // http, baseUrl is null, so p1 gets the path alone.
        p1.takeFrom((baseUrl ?: "") + __path)
        token?.let {
            __parameterBuilder.parameter(
                "token",
                token.toString()
            )
        }
        is_pinned?.let {
            __parameterBuilder.parameter(
                "is_pinned",
                is_pinned.toString()
            )
        }
        sort?.let {
            __parameterBuilder.parameter(
                "sort",
                sort.toString()
            )
        }
        // rubric3_id is the only Int here, and toString sends it as decimal text, so 7 becomes
        // "7".
        rubric3_id?.let {
            __parameterBuilder.parameter(
                "rubric3_id",
                rubric3_id.toString()
            )
        }
        rubric3_ids?.let {
            __parameterBuilder.parameter(
                "rubric3_ids",
                rubric3_ids.toString()
            )
        }
        q?.let {
            __parameterBuilder.parameter(
                "q",
                q.toString()
            )
        }
        company_ids?.let {
            __parameterBuilder.parameter(
                "company_ids",
                company_ids.toString()
            )
        }
        is_strict?.let {
            __parameterBuilder.parameter(
                "is_strict",
                is_strict.toString()
            )
        }
    }
}
