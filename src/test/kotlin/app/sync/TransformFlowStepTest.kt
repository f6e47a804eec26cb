package app.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** TransformFlow's kinds 3 and 7: the caller's combine step gets the latest value of every flow, in order, and emits through the collector. */
class TransformFlowStepTest {
    private val step: suspend (FlowCollector<Any?>, Array<Any?>) -> Any? = { out, values -> out.emit(values.joinToString("+")) }

    @Test
    fun kindThreeAndSevenRunTheStepOverTheLatestValues() = runBlocking {
        val count = MutableStateFlow(1)
        val three = TransformFlow(3, arrayOf(count, flowOf("a")), step)
        assertEquals(listOf("1+a"), three.take(1).toList())

        // Every kind above 6 takes the same combine path.
        val seven = TransformFlow(7, arrayOf(flowOf(true), count, flowOf(null)), step)
        count.value = 2
        assertEquals(listOf("true+2+null"), seven.take(1).toList())
    }
}
