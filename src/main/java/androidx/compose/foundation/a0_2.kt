/*
 * Adapts stored values to a single-argument callback whose kind picks one of five actions. Kinds 4
 * and 5 bind a string and an int to slots 0 and 1 of a SqlExecutable statement. Kinds 6 to 8, and
 * every other kind, set up a Ktor HttpRequestBuilder as a GET request to a fixed path with query
 * parameters. The value and v2 fields change meaning with the kind, so the caller must pair each
 * kind with matching objects or the casts throw.
 */
package androidx.compose.foundation

import data.cache.SqlExecutable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import app.network.MetricsApi
import app.network.MiscApi
import app.network.ProfileApi2
import app.network.RecordApi

class a0_2 : (Any?) -> Any? {

    /**
     * Any kind other than 4 to 8 falls through to the ProfileApi2 branch.
     */
    val kind: Int
    /**
     * Holds the string bound at slot 0 for kind 4, and the API object whose Ktorfit base URL is
     * read for kinds 6 and up.
     */
    val value: Any?
    val v1: Int
    /**
     * Holds the string bound at slot 1 for kind 5, and the nullable token for kinds 6 and up.
     */
    val v2: Any?

    constructor(value: Any?, v1: Int, v2: Any?, kind: Int) {
        this.kind = kind
        this.value = value
        this.v1 = v1
        this.v2 = v2
    }

    /**
     * Takes v2 before v1, so calls with either argument order fill the same fields.
     */
    constructor(value: Any?, v2: Any?, v1: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.v2 = v2
        this.v1 = v1
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            4 -> {
                val statement = p1 as SqlExecutable
                // Kind 4 binds the text first and the number second; kind 5 reverses this, binding
                // v1 at slot 0 and the text at slot 1.
                statement.bindString(0, value as String)
                statement.bindLong(1, v1.toLong())
                Unit
            }
            5 -> {
                val statement = p1 as SqlExecutable
                statement.bindLong(0, v1.toLong())
                statement.bindString(1, v2 as String)
                Unit
            }
            6 -> {
                val api = value as MiscApi
                val token = v2 as String?
                val builder = p1 as HttpRequestBuilder
                // Kinds 6 to 9 join the Ktorfit base URL and the path. Ktorfit requires the base
                // URL to end with a separator.
                builder.method = HttpMethod.parse("GET")
                builder.url.takeFrom(api.ktorfit.baseUrl + "profile2/upCity")
                // A null token leaves the token parameter out of the query.
                if (token != null) {
                    builder.parameter("token", token)
                }
                // v1 goes out as its decimal string, so 42 becomes city_id=42.
                builder.parameter("city_id", v1.toString())
                Unit
            }
            7 -> {
                val api = value as RecordApi
                val token = v2 as String?
                val builder = p1 as HttpRequestBuilder
                builder.method = HttpMethod.parse("GET")
                builder.url.takeFrom(api.ktorfit.baseUrl + "filials/getByCompany")
                builder.parameter("id", v1.toString())
                if (token != null) {
                    builder.parameter("token", token)
                }
                Unit
            }
            8 -> {
                val api = value as MetricsApi
                val token = v2 as String?
                val builder = p1 as HttpRequestBuilder
                builder.method = HttpMethod.parse("GET")
                // This API exposes its Ktorfit instance as _ktorfit, not ktorfit.
                builder.url.takeFrom(api._ktorfit.baseUrl + "companies/getCatalogs")
                builder.parameter("company_id", v1.toString())
                if (token != null) {
                    builder.parameter("token", token)
                }
                Unit
            }
            else -> {
                // Reached for kind 9 and for any unlisted kind; a value that is not a ProfileApi2
                // throws ClassCastException here.
                val api = value as ProfileApi2
                val token = v2 as String?
                val builder = p1 as HttpRequestBuilder
                builder.method = HttpMethod.parse("GET")
                builder.url.takeFrom(api.ktorfit.baseUrl + "sections/getByCompany")
                if (token != null) {
                    builder.parameter("token", token)
                }
                builder.parameter("company_id", v1.toString())
                Unit
            }
        }
    }
}
