/*
 * Suspends until the shared database's warmup call returns.
 */
package app.report

import core.database

suspend fun warmupCoroutine(): Unit {
  database.warmup()
}
