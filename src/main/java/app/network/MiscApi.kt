/*
 * Offers two suspend calls that build their requests inline through the converter helper, both as
 * GET against the Ktorfit base URL. One fetches the city list into a discount ApiResponse of
 * CitiesApiResponse. The other sends a city id to profile2/upCity and expects an ApiResponse with
 * no payload.
 */
package app.network

import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import app.city.CitiesApiResponse
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.util.reflect.typeInfo

public class MiscApi(
  public val ktorfit: Ktorfit,
) {
  public val converterHelper: KtorfitConverterHelper = KtorfitConverterHelper(ktorfit)

  public suspend fun fetchCompanyList(session: String?): ApiResponse2<CitiesApiResponse> {
      val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CitiesApiResponse>>())

      // A null from the helper becomes NullPointerException through the trailing non-null
      // assertion.
      return converterHelper.suspendRequest<ApiResponse2<CitiesApiResponse>>(
          responseTypeData
    ) {
          // The lambda runs with the request builder as receiver, so method, url and parameter act
          // on the outgoing request, while ktorfit resolves to this class's property.
          method = HttpMethod.parse("GET")
          url.takeFrom(ktorfit.baseUrl + "profile2/getCities")
          if (session != null) parameter("token", session)
      }!!
  }

  public suspend fun saveRubric(id: Int, value: String?): ApiResponse2<Unit> {
    val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())

      return converterHelper.suspendRequest<ApiResponse2<Unit>>(
          responseTypeData
      ) {
          method = HttpMethod.parse("GET")
          url.takeFrom(ktorfit.baseUrl + "profile2/upCity")
          // The token is optional and is skipped when null. The id is always sent, as decimal text.
          if (value != null) parameter("token", value)
          parameter("city_id", id.toString())
      }!!
  }
}
