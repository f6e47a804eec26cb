package app.network

import com.bumptech.glide.d_2
import app.http2.c0_2
import app.http2.e0_2
import yg.c

/**
 * Each nullable field becomes one query parameter with the same name as the field. A null field
 * leaves its parameter out.
 */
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
    val __parameterBuilder: c,
) : Function2<c0_2, c0_2, Unit> {

    override fun invoke(p1: c0_2, p2: c0_2) {
        // absolute URLs are taken as they are, relative ones are appended to the base URL
        val baseUrl = service.ktorfit.baseUrl.takeIf { !__path.startsWith("http") }
        // The base and the path are joined by plain concatenation, so no separator is added. A
        // base ending in "api/" plus the path "list" gives "api/list".
        e0_2.b(p1, (baseUrl ?: "") + __path)
        // Only null is skipped. An empty string is still added as a parameter with an empty value.
        token?.let {
            d_2.r(
                __parameterBuilder,
                "token",
                token.toString()
            )
        }
        is_pinned?.let {
            d_2.r(
                __parameterBuilder,
                "is_pinned",
                is_pinned.toString()
            )
        }
        sort?.let {
            d_2.r(
                __parameterBuilder,
                "sort",
                sort.toString()
            )
        }
        // The Int is sent as decimal text, so 42 becomes "42".
        rubric3_id?.let {
            d_2.r(
                __parameterBuilder,
                "rubric3_id",
                rubric3_id.toString()
            )
        }
        rubric3_ids?.let {
            d_2.r(
                __parameterBuilder,
                "rubric3_ids",
                rubric3_ids.toString()
            )
        }
        q?.let {
            d_2.r(
                __parameterBuilder,
                "q",
                q.toString()
            )
        }
        company_ids?.let {
            d_2.r(
                __parameterBuilder,
                "company_ids",
                company_ids.toString()
            )
        }
        is_strict?.let {
            d_2.r(
                __parameterBuilder,
                "is_strict",
                is_strict.toString()
            )
        }
    }
}
