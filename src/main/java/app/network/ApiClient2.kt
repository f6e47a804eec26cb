/*
 * Builds typed suspend calls that send data, send a request and fetch session info, each decoding
 * into a discount ApiResponse wrapper. Each method captures its full generic response type, passes
 * it with a request-building lambda to the shared converter helper, and returns the unwrapped
 * result.
 */
package app.network

import app.basket.DispatchLambda
import app.client.DataRequest
import app.client.DataResponse
import app.client.RequestResult
import app.client.SessionInfo
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.util.reflect.typeInfo
import unnamed.ScreenActionLambda

public class ApiClient2(
  public val ktorfit: Ktorfit,
) {
  public val converterHelper: KtorfitConverterHelper = KtorfitConverterHelper(ktorfit)

  public suspend fun sendData(
    _request: DataRequest?,
    session: String?,
  ): ApiResponse2<DataResponse> {
    // The full generic type, wrapper included, is captured so the converter can decode the nested
    // payload type rather than an erased one.
    val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<DataResponse>>())
    // A null result from the helper throws NullPointerException here instead of reaching the
    // caller.
    return converterHelper.suspendRequest<ApiResponse2<DataResponse>>(
      responseTypeData, ScreenActionLambda(_request, this, session, 22))!!
  }

  public suspend fun sendRequest(
    session: String?,
    data: String?,
  ): ApiResponse2<RequestResult> {
    val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<RequestResult>>())
    return converterHelper.suspendRequest<ApiResponse2<RequestResult>>(
      responseTypeData, ScreenActionLambda(data, this, session, 21))!!
  }

  public suspend fun fetchSession(session: String?): ApiResponse2<SessionInfo> {
    val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<SessionInfo>>())
    return converterHelper.suspendRequest<ApiResponse2<SessionInfo>>(
      responseTypeData, DispatchLambda(21, this, session)::invoke)!!
  }
}
