package unnamed

import app.cards.CardsRequest
import app.client.DataRequest
import app.network.ApiClient2
import app.network.CacheApi
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.takeFrom

/**
 * Request builders of the basket-sharing and cards APIs, by kind: 21 confirms the import of a
 * shared basket (arg is its hash), 22 shares the basket (arg is the DataRequest body), 23 saves or
 * removes a bonus card (arg is the CardsRequest, sent as a form). token goes out as the token
 * parameter when it is not null.
 */
class ScreenActionLambda(
    val arg: Any?,
    val api: Any,
    val token: String?,
    val kind: Int,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        when (kind) {
            21 -> {
                builder.method = HttpMethod.parse("GET")
                builder.url.takeFrom((api as ApiClient2).ktorfit.baseUrl + "basket/importConfirm")
                if (token != null) builder.parameter("token", token)
                if (arg != null) builder.parameter("hash", arg as String)
            }
            22 -> {
                builder.method = HttpMethod.parse("POST")
                builder.url.takeFrom((api as ApiClient2).ktorfit.baseUrl + "basket/exportV2")
                if (token != null) builder.parameter("token", token)
                builder.contentType(ContentType.Application.Json)
                builder.setBody(arg as DataRequest?)
            }
            23 -> {
                val request = arg as CardsRequest
                builder.method = HttpMethod.parse("POST")
                builder.url.takeFrom((api as CacheApi).ktorfit.baseUrl + "cards/update")
                if (token != null) builder.parameter("token", token)
                builder.setBody(
                    FormDataContent(
                        Parameters.build {
                            append("store_id", request.storeId.toString())
                            append("number", request.number)
                            append("to_save", if (request.toSave) "1" else "0")
                        }
                    )
                )
            }
        }
    }
}
