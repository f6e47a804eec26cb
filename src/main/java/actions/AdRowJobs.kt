package actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launched while a banner row of the feed has no ad yet: reports the row's index through onEvent
 * (the feed's ActionCallback kind 1, which starts loading the ad at that index).
 */
class MissingAdHandler(private val index: Int, private val onEvent: (Int) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(index)
    }
}

/** The same report as [MissingAdHandler], for a native-ad row of the feed. */
class MissingInlineAdHandler(private val index: Int, private val onEvent: (Int) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(index)
    }
}

/**
 * The visibility callback of a feed ad row: each change is reported with the row's index through
 * onEvent, in scope. kind tells a banner row (0) from a native row (1).
 */
class AdVisibilityHandler(
    private val scope: CoroutineScope,
    private val onEvent: (Int) -> Any?,
    private val index: Int,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        scope.launch { onEvent(index) }
    }
}
