package app.ui3

import kotlinx.coroutines.CoroutineScope

/** Отправляет [value] в [AppFlows.lastValue]. */
internal fun emitValue(value: Any?): suspend CoroutineScope.() -> Unit = {
    AppFlows.lastValue.emit(value)
}
