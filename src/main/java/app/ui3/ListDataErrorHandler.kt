/*
 * Suspend handler with the shape of a Flow.catch block: it logs the error, then resets the
 * holder's loading flag.
 */
package app.ui3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.messaging.MessageUtils
import app.bridge.AuthBridge

/** Logs a failed discount list load and clears the loading flag under the holder's lock. */
class ListDataErrorHandler(
    @JvmField val sourceHolder: AuthBridge,
    @JvmField val mode: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        when (mode) {
            0 -> MessageUtils.logMessage("load discount ListData err $error")
            else -> MessageUtils.logMessage("load discount ListData next err $error")
        }
        val mutex = sourceHolder.mutex as Mutex
        // withLock suspends until the lock is free and releases it even if the block throws.
        mutex.withLock {
            sourceHolder.isLoading = false
        }
    }
}
