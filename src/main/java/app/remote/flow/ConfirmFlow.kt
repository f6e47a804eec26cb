package app.remote.flow

import app.adblock.db.KeyValueEntry
import kotlinx.coroutines.flow.flow

fun confirmFlow(code: String) = flow {
    val token = KeyValueEntry.loadToken()
    AuthApiHolder.service.confirm(code, token)
    // Emits Unit only after confirm returns; if confirm throws, nothing is emitted.
    emit(Unit)
}
