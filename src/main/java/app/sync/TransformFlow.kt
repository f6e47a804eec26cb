/*
 * Holds several flow operators in one Flow class, with kind choosing how source is transformed.
 * The choices are running row queries into lists on a given context, picking one preference value
 * by key, mapping list items, takeWhile, onEach, and combining several flows. collect dispatches
 * on kind and casts source and transform to the types that case expects. A mismatched pair fails
 * with a ClassCastException only when the flow is collected.
 */
package app.sync

import app.basket.KeyValue
import data.query.RowMapping
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import prefs.PrefKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow(
    val kind: Int,
    val source: Any?,
    val transform: Any?,
) : Flow<Any?> {

    /**
     * Fixes kind to 6, so source is read as an array of flows and transform as a three-argument
     * combiner.
     */
    constructor(sources: Array<Flow<*>>, transform: suspend (Any?, Any?, Any?) -> Any?) : this(6, sources, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Each RowMapping is executed to a list inside withContext, using the CoroutineContext
            // passed as transform.
            0 -> (source as Flow<RowMapping>).map { withContext(transform as CoroutineContext) { it.executeAsList() } }.collect(collector)

            // Emits the value of the first entry whose key equals the PrefKey's name, or null when
            // none matches. For example, entries a=1 and b=2 with the name b give 2.
            1 -> (source as Flow<Any?>).map { entries -> (entries as List<KeyValue>).firstOrNull { it.key == (transform as PrefKey).name }?.value }.collect(collector)

            2 -> (source as Flow<Any?>).map { (it as List<Any?>).map(transform as (Any?) -> Any?) }.collect(collector)

            3 -> {
                val flows = source as Array<Flow<*>>
                val wrapped = transform as suspend (FlowCollector<Any?>, Array<Any?>) -> Any? // the combine step, e.g. ResponseStage(4, vm)
                combineLatest(flows, wrapped, collector)
            }

            // Ends collection at the first value failing the predicate.
            4 -> (source as Flow<Any?>).takeWhile(transform as suspend (Any?) -> Boolean).collect(collector)

            5 -> (source as Flow<Any?>).onEach(transform as suspend (Any?) -> Unit).collect(collector)

            6 -> {
                val flows = source as Array<Flow<*>>
                val combine = transform as suspend (Any?, Any?, Any?) -> Any?
                combineLatest(flows, { out, values -> out.emit(combine(values[0], values[1], values[2])) }, collector)
            }

            else -> {
                val flows = source as Array<Flow<*>>
                val wrapped = transform as suspend (FlowCollector<Any?>, Array<Any?>) -> Any? // e.g. ResponseStage(7, combiner)
                combineLatest(flows, wrapped, collector)
            }
        }
    }
}
