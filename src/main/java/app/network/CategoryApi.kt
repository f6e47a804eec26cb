/*
 * Fetches category suggestions. getCategories sends a GET with the device id as the token query
 * parameter, and the converter helper built from the same Ktorfit decodes the reply as
 * ApiResponse2 of CategoryModel.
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
import le.CategoryModel

class CategoryApi(_ktorfit: Ktorfit) {
    val ktorfit: Ktorfit = _ktorfit

    /**
     * This suppression list attaches to the converterHelper property right below it, not to the
     * class or to getCategories.
     */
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

    val converterHelper = KtorfitConverterHelper(_ktorfit)

    suspend fun getCategories(deviceId: String): ApiResponse2<CategoryModel> {
        // The trailing non-null assertion turns a null result from the helper into a
        // NullPointerException instead of a nullable return.
        return converterHelper.suspendRequest<ApiResponse2<CategoryModel>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CategoryModel>>()),
        ) {
            method = HttpMethod.parse("GET")
            // The path is joined to the base URL by plain concatenation, so the separating slash
            // must come from the base URL.
            url.takeFrom(ktorfit.baseUrl + "search2/getSuggestions")
            parameter("token", deviceId)
        }!!
    }
}
