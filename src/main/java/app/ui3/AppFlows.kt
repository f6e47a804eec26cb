package app.ui3

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide event flows. */
object AppFlows {
    /** Seconds by which the basket queue runs past now, or null when it does not. */
    val excessCount = MutableSharedFlow<Int?>(replay = 1)

    /** The value emitValue sends last. */
    val lastValue = MutableSharedFlow<Any?>(replay = 1)
}
