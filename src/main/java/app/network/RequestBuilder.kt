package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class RequestBuilder(
    private val client: KtorfitApi,
    private val token: String?,
    private val fcmToken: String?,
    private val source: String?,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Throws ClassCastException if given anything other than an HttpRequestBuilder.
        val builder = p1 as HttpRequestBuilder
        // caseId picks the endpoint. 0 is upFcmToken and 1 is reportNotifEnabledOs. Any other
        // value falls through to the ad_blocks GET.
        when (caseId) {
            0 -> {
                builder.method = HttpMethod.parse("POST")
                urls.UrlSupport.applyUrl(
                    client.ktorfit.baseUrl,
                    "profile/upFcmToken",
                    builder.url
                )
                // Each field is passed on only when non-null.
                if (token != null) {
                    com.bumptech.glide.d_2.r(builder,"token", token)
                }
                if (fcmToken != null) {
                    com.bumptech.glide.d_2.r(builder,"fcm_token", fcmToken)
                }
                if (source != null) {
                    com.bumptech.glide.d_2.r(builder,"source", source)
                }
            }
            1 -> {
                builder.method = HttpMethod.parse("POST")
                urls.UrlSupport.applyUrl(
                    client.ktorfit.baseUrl,
                    "profile2/reportNotifEnabledOs",
                    builder.url
                )
                if (token != null) {
                    com.bumptech.glide.d_2.r(builder,"token", token)
                }
                // In this case the same fields change meaning: fcmToken goes under "os" and source
                // under "is_enabled".
                if (fcmToken != null) {
                    com.bumptech.glide.d_2.r(builder,"os", fcmToken)
                }
                if (source != null) {
                    com.bumptech.glide.d_2.r(builder,"is_enabled", source)
                }
            }
            else -> {
                builder.method = HttpMethod.parse("GET")
                urls.UrlSupport.applyUrl(
                    client.ktorfit.baseUrl,
                    "ad_blocks",
                    builder.url
                )
                if (token != null) {
                    com.bumptech.glide.d_2.r(builder,"token", token)
                }
                if (fcmToken != null) {
                    // Here fcmToken is sent as "types" and source as "screen", matching
                    // fetchRecord.
                    com.bumptech.glide.d_2.r(builder,"types", fcmToken)
                }
                if (source != null) {
                    com.bumptech.glide.d_2.r(builder,"screen", source)
                }
            }
        }
    }
}
