package app.report

import app.messaging.MessageUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchWithErrorLog(block: suspend CoroutineScope.() -> Unit): Unit {
  try {
    this.block()
  } catch (e: Throwable) {
    val stack = e.stackTraceToString()
    MessageUtils.logMessage("launchEx $e\n$stack")
  }
}
