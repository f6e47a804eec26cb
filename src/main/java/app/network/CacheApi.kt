/*
 * Offers three suspend calls that all decode into a discount ApiResponse of CardsResponse. Two
 * build their request through CacheRequestBuilder, using mode 0 for a full or relative address and
 * mode 1 for the cache endpoint with a token. The third passes the session and the CardsRequest to
 * ScreenActionLambda.
 */
package app.network

import app.cards.CardsRequest
import app.cards.CardsResponse
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.util.reflect.typeInfo
import unnamed.ScreenActionLambda

public class CacheApi(
  public val ktorfit: Ktorfit,
) {
  public val converterHelper: KtorfitConverterHelper = KtorfitConverterHelper(ktorfit)

  public suspend fun fetchCacheByUrl(url: String?): ApiResponse2<CardsResponse> {
      val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CardsResponse>>())

      // Mode 0 makes the argument the address itself, so a null url throws when the request is
      // built.
      return converterHelper.suspendRequest<ApiResponse2<CardsResponse>>(
          responseTypeData, CacheRequestBuilder(this, url, 0)
      )!!
  }

  public suspend fun fetchCache(session: String?): ApiResponse2<CardsResponse> {
      val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CardsResponse>>())
      // Mode 1 sends GET to cards/get_cache, with the session as the token parameter when it is
      // not null.
      return converterHelper.suspendRequest<ApiResponse2<CardsResponse>>(
          responseTypeData, CacheRequestBuilder(this, session, 1)
      )!!
  }
  public suspend fun fetchCards(
    session: String?,
    branch_id: CardsRequest?,
  ): ApiResponse2<CardsResponse> {
    val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<CardsResponse>>())

    return converterHelper.suspendRequest<ApiResponse2<CardsResponse>>(
        responseTypeData, ScreenActionLambda(branch_id, this, session, 23)
    )!!
  }

}
