package app.network

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse2
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import notification.NotificationFallbackApiResponse

class ApiClient(private val ktorfit: Ktorfit) {

    private val converterHelper = KtorfitConverterHelper(ktorfit)

    suspend fun fetchRecord(
        token: String?,
        fcmToken: String?,
        value: String?
    ): NotificationFallbackApiResponse {
        // The !! throws if the converter yields null instead of a response.
        return converterHelper.suspendRequest(TypeData.createTypeData(
            typeInfo = typeInfo<NotificationFallbackApiResponse>()
        )) {
            urls.UrlSupport.applyUrl(
                ktorfit.baseUrl,
                "ad_blocks",
                url
            )
            method = HttpMethod.parse("GET")
            // Each argument is passed on only when non-null, so a null value leaves its key out.
            if (token != null) {
                com.bumptech.glide.d_2.r(this,"token", token)
            }
            if (fcmToken != null) {
                // fcmToken is sent under the key "types".
                com.bumptech.glide.d_2.r(this,"types", fcmToken)
            }
            if (value != null) {
                com.bumptech.glide.d_2.r(this,"screen", value)
            }
        }!!
    }

    /**
     * A POST to reportNotifEnabledOs. The value goes under "os", and the result body is typed as
     * Unit.
     */
    suspend fun fetchList(
        token: String?,
        value: String?
    ): ApiResponse2<Unit> {
        return converterHelper.suspendRequest(TypeData.createTypeData(
            typeInfo = typeInfo<ApiResponse2<Unit>>()
        )) {
            urls.UrlSupport.applyUrl(
                ktorfit.baseUrl,
                "profile2/reportNotifEnabledOs",
                url
            )
            method = HttpMethod.parse("POST")
            if (token != null) {
                com.bumptech.glide.d_2.r(this,"token", token)
            }
            if (value != null) {
                com.bumptech.glide.d_2.r(this,"os", value)
            }
        }!!
    }
}
