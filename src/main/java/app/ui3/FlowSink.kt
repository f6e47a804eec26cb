/*
 * Flow collector whose kind picks the action taken for each emitted value; the companion shares
 * one instance per kind.
 */
package app.ui3

import prefs.PrefKey as Prefs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import app.callback.ResultCallback

class FlowSink(
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every kind other than 0 and 1 overwrites TextPatterns.scope with the latest list.
        when (kind) {
            0 -> Prefs.cardsCache.save((value as JsonElement).toString())
            1 -> value as List<*>
            else -> TextPatterns.scope = ResultCallback(value as List<*>)
        }
    }

    companion object {
        @JvmField
        val cacheSink = FlowSink(0)

        @JvmField
        val listSink = FlowSink(1)

        @JvmField
        val wrapSink = FlowSink(2)
    }
}
