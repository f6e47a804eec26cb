package app.ads2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One ad handed out by AdManager: the flow that holds the ad once it has loaded, and whether it
 * already held one when handed out.
 */
data class AdLoadResult(val adState: MutableStateFlow<Any?>, val loaded: Boolean)
