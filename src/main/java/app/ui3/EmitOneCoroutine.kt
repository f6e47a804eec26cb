package app.ui3

import kotlinx.coroutines.CoroutineScope

/** Отправляет 1 в [ReloadEvents.requests]. */
internal fun emitOne(): suspend CoroutineScope.() -> Unit = {
    ReloadEvents.requests.emit(1)
}
