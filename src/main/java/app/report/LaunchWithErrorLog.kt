/*
 * Runs a suspending block on the receiver scope, logging any failure with its stack trace rather
 * than rethrowing it.
 */
package app.report

import app.messaging.MessageUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchWithErrorLog(block: suspend CoroutineScope.() -> Unit): Unit {
  try {
    this.block()
  } catch (e: Throwable) {
    // Rethrown so that cancellation still stops the coroutine.
    if (e is CancellationException) throw e
    val stack = e.stackTraceToString()
    MessageUtils.logMessage("launchEx $e\n$stack")
  }
}
