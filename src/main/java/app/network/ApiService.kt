/*
 * Declares the suspend calls KtorfitApi implements, each answering in the server's ApiResponse
 * wrapper. What an argument becomes on the wire is set by the matching builder in
 * KtorfitApiRequests: getCompanyById's id, for example, is sent as the token parameter of
 * marketing/banners.
 */
package app.network

import ads.AdBlock
import ads.MarketingBannersApiResponse
import app.user.ProcAppLinkApiResponse
import app.user.UserInfo
import discount.ApiResponse

/**
 * The service KtorfitApi implements; endpoints and query keys are in the request builders
 * (see KtorfitApiRequests).
 */
interface ApiService {
    /**
     * Built by RequestBuilder kind 2; the data list may be null as well as empty.
     */
    suspend fun getCompanyList(token: String?, uuid: String, type: String): ApiResponse<List<AdBlock>?>

    suspend fun getCompanyById(id: String): ApiResponse<MarketingBannersApiResponse>

    suspend fun getUserProfile(url: String, uuid: String): ApiResponse<ProcAppLinkApiResponse>

    suspend fun postRecord(
        id: String,
        token: String?,
        uuid: String,
        type: String,
        record: String,
        filter: String
    ): ApiResponse<UserInfo>

    /**
     * Unit data: only whether the call succeeds or throws matters.
     */
    suspend fun getAuthToken(token: String?, uuid: String, type: String): ApiResponse<Unit>

    suspend fun getPageWithParams(id: Int, token: String, uuid: String): ApiResponse<Unit>

    suspend fun getSessionData(url: String, uuid: String, type: String): ApiResponse<Unit>

    suspend fun getFilteredItems(url: String, uuid: String): ApiResponse<Unit>
}
