/*
 * Sets the auth endpoint address on a URL builder and adds the stored credential and device fields
 * as query parameters of a separate request builder.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class AuthRequestBuilder(
    private val parent: KtorfitApi,
    private val token: String?,
    private val password: String?,
    private val os: String?,
    private val device: String?,
    private val app: String?,
    private val flags: String?,
    private val formParams: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The second builder is ignored. Parameters go to formParams, not to the URLBuilder whose
     * address is set. Each null field is left out, and the password is sent under the name pswd.
     */
    override fun invoke(it: URLBuilder, unused: URLBuilder) {
        it.takeFrom(parent._ktorfit.baseUrl + "profile2/auth")
        if (token != null) formParams.parameter("token", token)
        if (password != null) formParams.parameter("pswd", password)
        if (os != null) formParams.parameter("os", os)
        if (device != null) formParams.parameter("device", device)
        if (app != null) formParams.parameter("app", app)
        if (flags != null) formParams.parameter("flags", flags)
    }
}
