/*
 * Loads ApiResponse2-wrapped RubricsApiResponse data through Ktorfit. One call takes an optional
 * token; the other takes an Int index plus a required token. Both share one converter helper built
 * from the given Ktorfit instance and throw NullPointerException if conversion yields null.
 */
package app.network

import app.data.rubric.RubricsApiResponse
import discount.ApiResponse as ApiResponse2
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.util.reflect.typeInfo

class ProfileApi(val _ktorfit: Ktorfit) {
  private val converterHelper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  suspend fun fetchProfile(token: String?, uuid: String): ApiResponse2<RubricsApiResponse> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<RubricsApiResponse>>())
    return converterHelper.suspendRequest<ApiResponse2<RubricsApiResponse>>(responseData,
        fetchProfileRequestInformation(token, uuid))!!
  }

  /**
   * Unlike fetchProfile, token here is non-null, and the Int id goes to the request builder first.
   */
  suspend fun fetchProfileByIndex(
    id: Int,
    token: String,
    uuid: String,
  ): ApiResponse2<RubricsApiResponse> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<RubricsApiResponse>>())
    return converterHelper.suspendRequest<ApiResponse2<RubricsApiResponse>>(responseData,
        fetchProfileByIndexRequestInformation(id, token, uuid))!!
  }
}
