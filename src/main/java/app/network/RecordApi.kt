/*
 * Wraps the company endpoints. Each method sends one request through the converter helper and
 * decodes the reply into an ApiResponse2 of its declared type. getCompanyMap and pinCompany build
 * the request inline from a method, a URL and query parameters. addCompanies, both getCompany
 * overloads and getCompanyByIds hand that work to RequestConfigurer or CompanyIdsConfigurer,
 * passing this API along with their arguments. Every call ends in a non-null assertion, so a null
 * result from the helper surfaces as a NullPointerException.
 */
package app.network

import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import app.company.AddCompaniesResponse
import app.company.CompanyMapApiResponse
import app.company.CompanyResponseApi
import discount.ApiResponse as ApiResponse2
import io.ktor.util.reflect.typeInfo

class RecordApi(_ktorfit: Ktorfit) {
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

    /**
     * RequestConfigurer alone shapes this request, given this API, the device id and 1. The
     * one-argument getCompany passes 0 instead.
     */
    suspend fun addCompanies(deviceId: String): ApiResponse2<AddCompaniesResponse> {
        return converterHelper.suspendRequest<ApiResponse2<AddCompaniesResponse>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<AddCompaniesResponse>>()),
            RequestConfigurer(
                this,
                deviceId,
                1,
            )
        )!!
    }

    suspend fun getCompanyMap(id: Int, deviceId: String): ApiResponse2<CompanyMapApiResponse> {
        return converterHelper.suspendRequest<ApiResponse2<CompanyMapApiResponse>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CompanyMapApiResponse>>())
        ) {
            method = HttpMethod.parse("GET")
            url.takeFrom(ktorfit.baseUrl + "filials/getByCompany")
            // The id goes in before the token.
            parameter("id", id.toString())
            parameter("token", deviceId)
        }!!
    }

    /** toPin is sent as given under "to_pin"; the id is always sent, as decimal text. */
    suspend fun pinCompany(token: String?, toPin: String?, companyId: Int): ApiResponse2<Unit> {
        return converterHelper.suspendRequest<ApiResponse2<Unit>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())
        ) {
            // Although this is a POST, parameter puts every value into the URL query string, and
            // no body is set.
            method = HttpMethod.parse("POST")
            url.takeFrom(ktorfit.baseUrl + "companies2/pin")
            // A null token or toPin leaves its key out. For example, token null, toPin "1" and
            // companyId 5 yield to_pin=1&company_id=5.
            if (token != null) parameter("token", token)
            if (toPin != null) parameter("to_pin", toPin)
            parameter("company_id", companyId.toString())
        }!!
    }

    suspend fun getCompany(deviceId: String): ApiResponse2<CompanyResponseApi> {
        return converterHelper.suspendRequest<ApiResponse2<CompanyResponseApi>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CompanyResponseApi>>()),
            RequestConfigurer(
                this,
                deviceId,
                0,
            )
        )!!
    }

    /** The company list of the city [cityId] (companies2/getCompanies), as the onboarding offers it before the save. */
    suspend fun getCompany(deviceId: String, cityId: Int): ApiResponse2<CompanyResponseApi> {
        return converterHelper.suspendRequest<ApiResponse2<CompanyResponseApi>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CompanyResponseApi>>())
        ) {
            // this@RecordApi is needed because inside this block "this" is the HttpRequestBuilder.
            // The configurer runs first, with the same arguments as the one-argument overload, and
            // city_id is then appended to whatever it set.
            RequestConfigurer(this@RecordApi, deviceId, 0)(this)
            parameter("city_id", cityId.toString())
        }!!
    }

    /**
     * CompanyIdsConfigurer sets up the request from the device id, the companyIds string as given,
     * and id.
     */
    suspend fun getCompanyByIds(
        deviceId: String,
        companyIds: String,
        id: Int,
    ): ApiResponse2<CompanyResponseApi> {
        return converterHelper.suspendRequest<ApiResponse2<CompanyResponseApi>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CompanyResponseApi>>()),
            CompanyIdsConfigurer(
                this,
                deviceId,
                companyIds,
                id,
            )
        )!!
    }
}
