package callbacks

import kotlinx.coroutines.CompletableDeferred

/**
 * The callback an ad loader is given for one load: kind 10 completes the load's holder, so
 * whoever awaits the pending loads (AdManager) goes on.
 */
class DeferredCallback(private val holder: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> (holder as CompletableDeferred<Unit>).complete(Unit)
        }
    }
}
