/*
 * Loads the section list for one company. getSections issues a GET whose query carries rootId as
 * company_id and the device id as token, and the converter helper decodes the reply into
 * ApiResponse2 of SectionsListApiResponse.
 */
package app.network

import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.util.reflect.typeInfo
import section.SectionsListApiResponse

class ProfileApi2(_ktorfit: Ktorfit) {
    val ktorfit: Ktorfit = _ktorfit

    @kotlin.Suppress(
        "DEPRECATION_ERROR",
        "NO_ACTUAL_FOR_EXPECT",
        "EXPECT_ACTUAL_INCOMPATIBILITY",
        "UNRESOLVED_REFERENCE_WRONG_RECEIVER",
        "EXPECTED_DECLARATION_WITH_BODY",
        "PARAMETER_WITHOUT_DEFAULT_VALUE_PROHIBITED",
        "EXPECTED_FUNCTION_SOURCE_WITH_DEFAULT_ARGUMENTS_NOT_FOUND",
        "CONFLICTING_JVM_DECLARATIONS_WARNING",
        "CONFLICTING_JVM_DECLARATIONS",
        "NO_ACTUAL_FUNCTION_BODY_FOR_NATIVE",
        "ACTUAL_WITHOUT_EXPECT",
        "UNRESOLVED_REFERENCE_WRONG_RECEIVER_ERROR",
        "DEFAULT_VALUE_NOT_ALLOWED_IN_EXPECTED_FUNCTION",
        "DEBUG"
    )

    /**
     * Every request of this class goes through this helper. It shares its Ktorfit instance with
     * the ktorfit field, whose base URL the request reads.
     */
    val converterHelper = KtorfitConverterHelper(_ktorfit)

    suspend fun getSections(deviceId: String, rootId: Int): ApiResponse2<SectionsListApiResponse> {
        return converterHelper.suspendRequest<ApiResponse2<SectionsListApiResponse>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<SectionsListApiResponse>>())
        ) {
            method = HttpMethod.parse("GET")
            url.takeFrom(ktorfit.baseUrl + "sections/getByCompany")
            // rootId is sent as decimal text, so 12 becomes company_id=12. It is added before the
            // token.
            parameter("company_id", rootId.toString())
            parameter("token", deviceId)
        }!!
    }
}
