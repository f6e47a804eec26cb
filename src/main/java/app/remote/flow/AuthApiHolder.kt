/*
 * Holds one RecordApi-style ApiClient built on the shared ktorfit instance, created on first
 * access.
 */
package app.remote.flow

import app.network.ApiClient
import app.network.KtorfitHolder

object AuthApiHolder {
    val service = ApiClient(
        KtorfitHolder.ktorfit
    )
}
