package app.sync

import app.ui3.ArrayFactory
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.http.bodysave.ResponseStage

class TransformFlow(
    val kind: Int,
    val source: Any?,
    val transform: Any?,
) : Flow<Any?> {

    /**
     * Arrays passed to this constructor always take the kind 6 path.
     */
    constructor(sources: Array<Flow<*>>, transform: suspend (Any?, Any?, Any?) -> Any?) : this(6, sources, transform)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind decides how source and transform are cast; any kind above 6 takes the last branch.
        when (kind) {
            0 -> (source as aj.v).collect(SyncCollector(0, collector, transform))

            1 -> (source as TransformFlow).collect(SyncCollector(1, collector, transform))

            2 -> (source as TransformFlow).collect(SyncCollector(2, collector, transform))

            3 -> {
                // Kinds 3, 6 and above need source to be an Array<Flow<*>>.
                val flows = source as Array<Flow<*>>
                val wrapped = ResponseStage(null, transform, 4)
                aj.c.a(
                    ArrayFactory(flows, 0),
                    wrapped,
                    collector,
                    flows,
                )
            }

            4 -> {
                // The wrapper ends collection early by throwing an abort that carries itself.
                val wrapper = SyncCollector(transform as suspend (Any?) -> Boolean, collector, 8)
                try {
                    (source as Flow<Any?>).collect(wrapper)
                } catch (caught: aj.a_2) {
                    // Only the abort raised by this wrapper ends collection quietly.
                    if (caught.b !== wrapper) throw caught
                    // Once the abort is swallowed, this still throws if this coroutine was
                    // cancelled meanwhile.
                    coroutineContext.ensureActive()
                }
            }

            5 -> (source as Flow<Any?>).collect(SyncCollector(9, collector, transform))

            6 -> {
                val flows = source as Array<Flow<*>>
                val wrapped = zi.z0_2(null, transform as suspend (Any?, Any?, Any?) -> Any?)
                aj.c.a(
                    zi.a1_2.b,
                    wrapped,
                    collector,
                    flows,
                )
            }

            else -> {
                val flows = source as Array<Flow<*>>
                val wrapped = ResponseStage(null, transform, 7)
                aj.c.a(
                    zi.a1_2.b,
                    wrapped,
                    collector,
                    flows,
                )
            }
        }
    }
}
