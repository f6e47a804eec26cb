package app.report

/**
 * Exceptions from database.warmup propagate to the caller; nothing is caught here.
 */
suspend fun warmupCoroutine(): Unit {
  database.warmup()
}
