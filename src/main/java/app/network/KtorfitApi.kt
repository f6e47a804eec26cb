/*
 * Implements ApiService by sending each call through Ktorfit. Every method captures its full
 * generic return type as TypeData. It then passes that, along with the request builder from its
 * matching RequestInformation function, to the shared KtorfitConverterHelper, which runs the call
 * and converts the response into that type. All methods use the one helper built from the Ktorfit
 * instance passed in. A null result is never returned; the non-null assertion throws
 * NullPointerException instead.
 */
package app.network

import discount.ApiResponse as ApiResponse2
import app.user.ProcAppLinkApiResponse
import app.user.UserInfo
import ads.AdBlock
import ads.MarketingBannersApiResponse
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.util.reflect.typeInfo

class KtorfitApi(val _ktorfit: Ktorfit) : ApiService {
  /**
   * Built once at construction and shared by every method; each call builds its own TypeData, so
   * no per-request state is kept here.
   */
  private val converterHelper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  override suspend fun getCompanyList(token: String?, uuid: String, type: String): ApiResponse2<List<AdBlock>?> {
    // typeInfo keeps the type arguments, here the nullable List of AdBlock inside ApiResponse2, so
    // the converter can decode nested generics that a plain class reference would lose.
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<List<AdBlock>?>>())
    return converterHelper.suspendRequest<ApiResponse2<List<AdBlock>?>>(responseData,
        getCompanyListRequestInformation(token, uuid, type))!!
  }

  override suspend fun getCompanyById(id: String): ApiResponse2<MarketingBannersApiResponse> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<MarketingBannersApiResponse>>())
    return converterHelper.suspendRequest<ApiResponse2<MarketingBannersApiResponse>>(responseData,
        getCompanyByIdRequestInformation(id))!!
  }

  override suspend fun getUserProfile(url: String, uuid: String): ApiResponse2<ProcAppLinkApiResponse> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<ProcAppLinkApiResponse>>())
    return converterHelper.suspendRequest<ApiResponse2<ProcAppLinkApiResponse>>(responseData,
        getUserProfileRequestInformation(url, uuid))!!
  }

  override suspend fun postRecord(
    id: String,
    token: String?,
    uuid: String,
    type: String,
    record: String,
    filter: String
  ): ApiResponse2<UserInfo> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<UserInfo>>())
    // Only token may be null; all six arguments go to the request builder in declaration order.
    return converterHelper.suspendRequest<ApiResponse2<UserInfo>>(responseData, postRecordRequestInformation(id, token, uuid,
        type, record, filter))!!
  }

  /**
   * This method and the three below declare Unit as the payload type, so the converter is asked
   * for an ApiResponse2 whose data carries no value.
   */
  override suspend fun getAuthToken(token: String?, uuid: String, type: String): ApiResponse2<Unit> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())
    return converterHelper.suspendRequest<ApiResponse2<Unit>>(responseData, getAuthTokenRequestInformation(token, uuid, type))!!
  }

  override suspend fun getPageWithParams(id: Int, token: String, uuid: String): ApiResponse2<Unit> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())
    return converterHelper.suspendRequest<ApiResponse2<Unit>>(responseData, getPageWithParamsRequestInformation(id, token, uuid))!!
  }

  override suspend fun getSessionData(url: String, uuid: String, type: String): ApiResponse2<Unit> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())
    return converterHelper.suspendRequest<ApiResponse2<Unit>>(responseData, getSessionDataRequestInformation(url, uuid, type))!!
  }

  override suspend fun getFilteredItems(url: String, uuid: String): ApiResponse2<Unit> {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<Unit>>())
    return converterHelper.suspendRequest<ApiResponse2<Unit>>(responseData, getFilteredItemsRequestInformation(url, uuid))!!
  }
}
