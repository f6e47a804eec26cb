package androidx.compose.foundation

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.`LazyListState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.a
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.layout.Placeable
import data.cache.SqlExecutable
import com.bumptech.glide.d_2
import endpoints.EndpointUrls
import http.UrlTools
import app.network.MetricsApi
import app.network.MiscApi
import app.network.ProfileApi2
import app.network.RecordApi
import request.RequestBuilder
import util.CoreHelpers

/**
 * Function of one argument whose behaviour is picked by kind. Each branch casts value, v1, v2 and
 * the argument to its own types, so a wrong kind for the stored fields fails with
 * ClassCastException on invoke, not on construction.
 */
class a0_2 : (Any?) -> Any? {

    val kind: Int
    val value: Any?
    val v1: Int
    val v2: Any?

    constructor(value: Any?, v1: Int, v2: Any?, kind: Int) {
        this.kind = kind
        this.value = value
        this.v1 = v1
        this.v2 = v2
    }

    /**
     * Sets the same fields as the first constructor. Only the parameter order differs, which lets
     * both overloads exist side by side.
     */
    constructor(value: Any?, v2: Any?, v1: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.v2 = v2
        this.v1 = v1
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ScrollNode.d(value as ScrollNode, v1, v2 as Placeable, p1 as Placeable.PlacementScope)
            
            1 -> `LazyListState$prefetchScope$1`.a(
                value as Function1<*, *>,
                v1,
                v2 as LazyListMeasureResult,
                p1 as LazyLayoutPrefetchState.PrefetchResultScope
            )
            
            2 -> a(value as String, v2 as List<*>, v1, p1 as TextFieldBuffer)
            3 -> RecomposeScopeImpl.a(
                value as RecomposeScopeImpl,
                v1,
                v2 as MutableObjectIntMap<Any?>,
                p1 as Composition
            )
            4 -> {
                // The binding positions must match the placeholders of the statement this is
                // applied to: value as text first, then v1 widened to Long.
                val statement = p1 as SqlExecutable
                statement.bindString(0, value as String)
                statement.bindLong(1, v1.toLong())
                // Unit is returned so that every branch yields a value for the Any? result.
                Unit
            }
            // Reverse layout of kind 4: the number goes to the first position and the text from v2
            // to the second.
            5 -> {
                val statement = p1 as SqlExecutable
                statement.bindLong(0, v1.toLong())
                statement.bindString(1, v2 as String)
                Unit
            }
            6 -> {
                val api = value as MiscApi
                val token = v2 as String?
                val builder = p1 as RequestBuilder
                // Kinds 6 and 9 join base URL and path through EndpointUrls.applyPath. Kinds 7 and
                // 8 concatenate the strings, so their base URL must already end with a separator.
                builder.method = CoreHelpers.httpMethod("GET")
                EndpointUrls.applyPath(api.config.getBaseUrl(), "profile2/upCity", builder.url)
                // The token is optional and is skipped when null. The id is always sent, as
                // decimal text, e.g. 42 becomes "42".
                if (token != null) {
                    d_2.r(builder, "token", token)
                }
                d_2.r(builder, "city_id", v1.toString())
                Unit
            }
            7 -> {
                val api = value as RecordApi
                val token = v2 as String?
                val builder = p1 as RequestBuilder
                builder.method = CoreHelpers.httpMethod("GET")
                UrlTools.applyUrl(builder.url, api.config.getBaseUrl() + "filials/getByCompany")
                // Here the id goes in before the token, the reverse of kinds 6 and 9.
                d_2.r(builder, "id", v1.toString())
                if (token != null) {
                    d_2.r(builder, "token", token)
                }
                Unit
            }
            8 -> {
                val api = value as MetricsApi
                val token = v2 as String?
                val builder = p1 as RequestBuilder
                builder.method = CoreHelpers.httpMethod("GET")
                UrlTools.applyUrl(builder.url, api.config.getBaseUrl() + "companies/getCatalogs")
                d_2.r(builder, "company_id", v1.toString())
                if (token != null) {
                    d_2.r(builder, "token", token)
                }
                Unit
            }
            else -> {
                val api = value as ProfileApi2
                val token = v2 as String?
                val builder = p1 as RequestBuilder
                builder.method = CoreHelpers.httpMethod("GET")
                EndpointUrls.applyPath(api.config.getBaseUrl(), "sections/getByCompany", builder.url)
                if (token != null) {
                    d_2.r(builder, "token", token)
                }
                d_2.r(builder, "company_id", v1.toString())
                Unit
            }
        }
    }
}
