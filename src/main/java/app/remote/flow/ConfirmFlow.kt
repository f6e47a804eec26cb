/*
 * Sends a confirmation code with the stored token and emits Unit after the call returns.
 */
package app.remote.flow

import prefs.PrefKey
import app.network.confirm
import kotlinx.coroutines.flow.flow

fun confirmFlow(code: String) = flow {
    val token = PrefKey.token.read()
    AuthApiHolder.service.confirm(code, token)
    emit(Unit)
}
