package app.ui3

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide event flows. */
object AppFlows {
    /**
     * Seconds by which the queue of ad-free periods (rewarded videos watched) runs past now, or
     * null when it does not: the ad-free time left, which drops the feeds' ads and is the
     * "Убрать рекламу" row's subtitle (SettingsViewModel.pricesFlow is this flow).
     */
    val excessCount = MutableStateFlow<Int?>(null)

    /** The value emitValue sends last. */
    val lastValue = MutableSharedFlow<Any?>(replay = 1)
}
