/*
 * Issues two Ktorfit-converted HTTP calls by hand. Each method builds its request inside the
 * suspendRequest lambda, appends a path to the Ktorfit base URL, adds each non-null argument as a
 * query parameter and returns the converted body.
 */
package app.network

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import notification.NotificationFallbackApiResponse

class ApiClient(private val ktorfit: Ktorfit) {

    /**
     * Converts each response into the type described by the TypeData passed to suspendRequest.
     */
    private val converterHelper = KtorfitConverterHelper(ktorfit)

    suspend fun fetchRecord(
        token: String?,
        fcmToken: String?,
        value: String?
    ): NotificationFallbackApiResponse {
        // The trailing !! throws NullPointerException if the conversion yields null.
        return converterHelper.suspendRequest(TypeData.createTypeData(
            typeInfo = typeInfo<NotificationFallbackApiResponse>()
        )) {
            // The URL is joined by plain string concatenation, so the base URL must end with a
            // slash or the path merges into its last segment.
            url.takeFrom(ktorfit.baseUrl + "ad_blocks")
            method = HttpMethod.parse("GET")
            if (token != null) {
                parameter("token", token)
            }
            if (fcmToken != null) {
                parameter("types", fcmToken)
            }
            if (value != null) {
                parameter("screen", value)
            }
        }!!
    }

    suspend fun fetchList(
        token: String?,
        value: String?
    ): ApiResponse2<Unit> {
        return converterHelper.suspendRequest(TypeData.createTypeData(
            typeInfo = typeInfo<ApiResponse2<Unit>>()
        )) {
            url.takeFrom(ktorfit.baseUrl + "profile2/reportNotifEnabledOs")
            // Ktor's parameter adds to the URL query, so this POST also sends its values in the
            // query string rather than a body.
            method = HttpMethod.parse("POST")
            if (token != null) {
                parameter("token", token)
            }
            if (value != null) {
                parameter("os", value)
            }
        }!!
    }
}
