package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

// The request builders behind KtorfitApi's calls, each the builder class that carries the endpoint.

/** GET ad_blocks: token, types, screen. */
internal fun KtorfitApi.getCompanyListRequestInformation(token: String?, uuid: String, type: String):
    HttpRequestBuilder.() -> Unit = RequestBuilder(this, token, uuid, type, 2)

/** GET marketing/banners: token. */
internal fun KtorfitApi.getCompanyByIdRequestInformation(id: String): HttpRequestBuilder.() -> Unit = {
    method = HttpMethod.parse("GET")
    url.takeFrom(_ktorfit.baseUrl + "marketing/banners")
    parameter("token", id)
}

/** POST profile2/procAppLinkCompany: token, company_pin. */
internal fun KtorfitApi.getUserProfileRequestInformation(url: String, uuid: String): HttpRequestBuilder.() -> Unit =
    NotifRequestBuilder(this, url, uuid, 0)

/** profile2/auth: token, pswd, os, device, app, flags, in that order. */
internal fun KtorfitApi.postRecordRequestInformation(
    id: String,
    token: String?,
    uuid: String,
    type: String,
    record: String,
    filter: String
): HttpRequestBuilder.() -> Unit = {
    url(AuthRequestBuilder(this@postRecordRequestInformation, id, token, uuid, type, record, filter, this))
}

/** POST profile/upFcmToken: token, fcm_token, source. */
internal fun KtorfitApi.getAuthTokenRequestInformation(token: String?, uuid: String, type: String):
    HttpRequestBuilder.() -> Unit = RequestBuilder(this, token, uuid, type, 0)

/** GET profile2/saveOnboarding: token, city_id, company_ids. */
internal fun KtorfitApi.getPageWithParamsRequestInformation(id: Int, token: String, uuid: String):
    HttpRequestBuilder.() -> Unit = FormRequestBuilder(this, token, id, uuid, 1)

/** POST profile2/reportNotifEnabledOs: token, os, is_enabled. */
internal fun KtorfitApi.getSessionDataRequestInformation(url: String, uuid: String, type: String):
    HttpRequestBuilder.() -> Unit = RequestBuilder(this, url, uuid, type, 1)

/** POST profile2/upNotifEnabled: token, is_enabled. */
internal fun KtorfitApi.getFilteredItemsRequestInformation(url: String, uuid: String): HttpRequestBuilder.() -> Unit =
    NotifRequestBuilder(this, url, uuid, 1)
