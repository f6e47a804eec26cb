package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * Combines [flows] into [collector]: once every flow has emitted, each new value of any of them calls
 * [transform] with the collector and the latest value of each flow, in the order of [flows].
 */
@Suppress("UNCHECKED_CAST")
suspend fun combineLatest(
    flows: Array<Flow<*>>,
    transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Any?,
    collector: FlowCollector<Any?>,
) {
    collector.emitAll(combineTransform(flows.map { it as Flow<Any?> }) { values -> transform(this, values) })
}
