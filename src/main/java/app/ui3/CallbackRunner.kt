/*
 * Runs ClearNamedCoroutine for the query on the IO dispatcher, then calls onDone back in the
 * caller's context once the clearing has finished.
 */
package app.ui3

import app.adblock.db.ClearNamedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StateSetter

internal class CallbackRunner(
    private val query: String,
    private val onDone: StateSetter,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { ClearNamedCoroutine(query, null).invoke(this, null) }
        onDone()
    }
}
