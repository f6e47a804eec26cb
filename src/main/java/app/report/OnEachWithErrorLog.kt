/*
 * Applies a block to one value and logs failures without a stack trace, while cancellation still
 * propagates.
 */
package app.report

import app.messaging.MessageUtils
import kotlinx.coroutines.CancellationException

suspend fun <T> onEachWithErrorLog(value: T, block: suspend (T) -> Unit): Unit {
  try {
    block(value)
  } catch (e: Throwable) {
    if (e is CancellationException) throw e
    MessageUtils.logMessage("onEachEx $e")
  }
}
