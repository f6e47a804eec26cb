/*
 * Saves rubric itemId with the stored token and emits Unit once the call returns.
 */
package app.remote.flow

import prefs.PrefKey
import kotlinx.coroutines.flow.FlowCollector

class TokenIdUnitFlow(private val itemId: Int) {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = PrefKey.token.read() ?: ""
        MetaServiceHolder.instance.saveRubric(itemId, token)
        collector.emit(Unit)
    }
}
