/*
 * Fills in a GET request for the cache API, choosing by mode between an address given by the
 * caller and the fixed cache endpoint.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class CacheRequestBuilder(public val api: CacheApi, public val arg: String?, public val mode: Int) : (
    HttpRequestBuilder,
  ) -> Unit {
  public override fun invoke(request: HttpRequestBuilder) {
      when (mode) {
          0 -> {
              request.method = HttpMethod.parse("GET")
              request.url {
                  // Absolute URLs are used as they are, relative ones are resolved against the base URL
                  var baseUrl: String? = api.ktorfit.baseUrl
                  // The check on the http prefix also matches https. For example, arg cards/list
                  // becomes the base URL followed by cards/list, while an address starting with
                  // https is kept whole. A null arg throws NullPointerException.
                  if (arg!!.startsWith("http")) {
                      baseUrl = null
                  }
                  takeFrom((baseUrl ?: "") + arg)
              }
          }
          else -> {
              request.method = HttpMethod.parse("GET")
              request.url {
                  takeFrom(api.ktorfit.baseUrl + "cards/get_cache")
              }
              if (arg != null) request.parameter("token", arg)
          }
      }
  }
}
