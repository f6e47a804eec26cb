package app.report

import app.messaging.MessageUtils

suspend fun <T> onEachWithErrorLog(value: T, block: suspend (T) -> Unit): Unit {
  try {
    block(value)
  } catch (e: Throwable) {
    // Logs only the exception text, not the stack; the failure is swallowed.
    MessageUtils.logMessage("onEachEx $e")
  }
}
