/*
 * Issues the discount calls. getDiscountDetails hands the device id and an id to DetailsRequest,
 * and searchDiscounts hands a path and eight optional filters to SearchRequest. In both, the
 * converter helper built from the same Ktorfit decodes the reply into an ApiResponse2 of the
 * declared type. The non-null assertion turns a null result from the helper into a
 * NullPointerException.
 */
package app.network

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import discount.DiscountData
import discount.DiscountDetailsApiModel
import io.ktor.util.reflect.typeInfo

class SearchApi(_ktorfit: Ktorfit) {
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

    val converterHelper = KtorfitConverterHelper(_ktorfit)

    suspend fun getDiscountDetails(
        deviceId: String,
        id: String,
    ): ApiResponse2<DiscountDetailsApiModel> {
        return converterHelper.suspendRequest<ApiResponse2<DiscountDetailsApiModel>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<DiscountDetailsApiModel>>()),
            DetailsRequest(
                this,
                deviceId,
                id,
            )
        )!!
    }

    /**
     * The arguments go to SearchRequest by position in declaration order, so reordering them swaps
     * same-typed filters with no compile error. rubric3Id is the only Int. url is a non-null
     * String, and all the other filters are nullable Strings.
     */
    suspend fun searchDiscounts(
        url: String,
        token: String?,
        is_pinned: String?,
        sort: String?,
        rubric3Id: Int?,
        rubric3Ids: String?,
        q: String?,
        companyIds: String?,
        isStrict: String?,
    ): ApiResponse2<DiscountData> {
        return converterHelper.suspendRequest<ApiResponse2<DiscountData>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<DiscountData>>()),
            SearchRequest(
                this,
                url,
                token,
                is_pinned,
                sort,
                rubric3Id,
                rubric3Ids,
                q,
                companyIds,
                isStrict,
            )
        )!!
    }
}
