package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

// kind 0 requests the company list, any other kind requests the given URL
class RequestConfigurer(
  private val api: RecordApi,
  private val value: String?,
  private val kind: Int,
) : (Any?) -> Unit {

  /**
   * receiver must be an HttpRequestBuilder, or the cast throws ClassCastException.
   */
  override fun invoke(receiver: Any?) {
    when (kind) {
      0 -> {
        val request = receiver as HttpRequestBuilder
        request.method = HttpMethod.parse("GET")
        with(request.url) {
          takeFrom(api.ktorfit.baseUrl + "companies2/getCompanies")
        }
        // The token header is sent only when value is non-null.
        if (value != null) request.header("token", value)
      }

      else -> {
        val request = receiver as HttpRequestBuilder
        request.method = HttpMethod.parse("GET")
        with(request.url) {
          // For any kind other than 0, a null value throws NullPointerException.
          val url = value!!
          // absolute URLs are used without the base URL
          val baseUrl = if (url.startsWith("http")) null else api.ktorfit.baseUrl
          takeFrom((baseUrl ?: "") + url)
        }
      }
    }
  }
}
