/*
 * Fetches a company's branch map. CompanyApiService sends a GET to filials/getByCompany through
 * the shared Ktorfit, decodes the ApiResponse envelope into CompanyMapResponse, and emits its data
 * once per collection. CompanyApiHolder holds one lazily built service. The wire keys lat and lon
 * map to latitude and longitude, and the optional fields have defaults, so a missing key still
 * decodes.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import prefs.PrefKey

@Serializable
data class CompanyMapPoint(
    val id: Int,
    val name: String,
    val address: String,
    @SerialName("lat") val latitude: Double,
    @SerialName("lon") val longitude: Double,
    val phone: String? = null,
    val schedule: String? = null
)

@Serializable
data class CompanyMapCenter(@SerialName("lat") val latitude: Double, @SerialName("lon") val longitude: Double)

/** filials/getByCompany as the map reads it: title, branches, centre. */
@Serializable
data class CompanyMapResponse(
    @SerialName("bottom_sheet_title") val title: String,
    @SerialName("list") val points: List<CompanyMapPoint>,
    @SerialName("coord_center") val center: CompanyMapCenter? = null
)

class CompanyApiService(private val ktorfit: Ktorfit) {
    /** GET filials/getByCompany: id, token. Emits the answer's data. */
    fun getCompanyMap(companyId: Int): Flow<CompanyMapResponse> = flow {
        // A new converter helper on each collection; the TypeData names the type the body is
        // decoded into.
        val response = KtorfitConverterHelper(ktorfit).suspendRequest<ApiResponse2<CompanyMapResponse>>(
            TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CompanyMapResponse>>())
        ) {
            method = HttpMethod.parse("GET")
            url.takeFrom(ktorfit.baseUrl + "filials/getByCompany")
            parameter("id", companyId.toString())
            // With no stored token, the parameter is sent empty rather than left out.
            parameter("token", PrefKey.token.read() ?: "")
        }!!
        // Only the data is emitted, and the wrapper's other fields are dropped.
        emit(response.data)
    }
}

object CompanyApiHolder {
    /**
     * Built on first use. That first use also triggers KtorfitHolder's lazy Ktorfit, so the base
     * URL is the one stored at that moment.
     */
    val companyApiService by lazy { CompanyApiService(KtorfitHolder.ktorfit) }
}
