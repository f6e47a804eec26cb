package app.network

import androidx.compose.foundation.a0_2
import app.basket.DispatchLambda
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

      return converterHelper.suspendRequest<ApiResponse2<CitiesApiResponse>>(
          responseTypeData, DispatchLambda(22, this, session)::invoke
    )!!
  }

  /**
   * id is a non-null Int, so it is always passed on, while value may be null.
   */
  public suspend fun saveRubric(id: Int, value: String?): ApiResponse2<Unit> {
    val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())

      // The request and response types match. The !! throws NullPointerException if the helper
      // returns null.
      return converterHelper.suspendRequest<ApiResponse2<Unit>>(
          responseTypeData, a0_2(this, value, id, 6)::invoke
      )!!
  }
}
