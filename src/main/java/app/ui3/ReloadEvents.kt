package app.ui3

import kotlinx.coroutines.flow.MutableSharedFlow

/** Requests to reload, app-wide: each emission (see emitOne) asks the collectors to reload once. */
object ReloadEvents {
    val requests = MutableSharedFlow<Int>()
}
