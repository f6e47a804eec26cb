/*
 * Uploads the device's push token: PushApiService builds a POST on the shared Ktorfit instance and
 * emits the decoded answer as a one-item cold flow, and PushApiHolder creates that service lazily.
 */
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

/** The push-token calls, on KtorfitHolder's Ktorfit instance. */
class PushApiService(private val ktorfit: de.jensklingenberg.ktorfit.Ktorfit) {
    /** POST profile/upFcmToken: token, fcm_token, source. Emits the one answer. */
    fun sendFcmToken(token: String, fcmToken: String, source: String): Flow<ApiResponse2<Unit>> = flow {
        // Each collection sends the request again; a null answer throws at the !!, which ends the
        // flow with that error.
        emit(KtorfitConverterHelper(ktorfit).suspendRequest(TypeData.createTypeData(
            typeInfo = typeInfo<ApiResponse2<Unit>>()
        )) {
            method = HttpMethod.parse("POST")
            url.takeFrom(ktorfit.baseUrl + "profile/upFcmToken")
            parameter("token", token)
            parameter("fcm_token", fcmToken)
            parameter("source", source)
        }!!)
    }
}

object PushApiHolder {
    /**
     * Built on first access, so KtorfitHolder.ktorfit is read only then.
     */
    val pushApiService by lazy { PushApiService(KtorfitHolder.ktorfit) }
}
