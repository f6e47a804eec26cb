package app.network

import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One request the server kept for this device; its content is a push data payload as a JSON object. */
@Serializable
data class ArkhamFallbackRequest(
    @SerialName("request_content") val requestContent: String
)

@Serializable
data class ArkhamFallbackData(
    val requests: List<ArkhamFallbackRequest>
)

/** GET profile2/getFallbackRequests: token. Emits the one answer. */
fun ApiClient.getArkhamFallback(token: String): Flow<ApiResponse2<ArkhamFallbackData>> = flow {
    val ktorfit = KtorfitHolder.ktorfit
    emit(KtorfitConverterHelper(ktorfit).suspendRequest(TypeData.createTypeData(
        typeInfo = typeInfo<ApiResponse2<ArkhamFallbackData>>()
    )) {
        url.takeFrom(ktorfit.baseUrl + "profile2/getFallbackRequests")
        method = HttpMethod.parse("GET")
        parameter("token", token)
    }!!)
}
