/*
 * Calls combineLatest directly with two state flows and a replay-1 shared flow that starts with no
 * value. Each combined string is sent to an unlimited channel, so the test can read results
 * without the sender ever suspending.
 */
package app.sync

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The combine under TransformFlow's three-flow kind: nothing until every flow has a value, then the latest of each. */
class CombineLatestTest {
    @Test
    fun waitsForEveryFlowThenRecomputesWithTheLatestValues() = runBlocking {
        val count = MutableStateFlow(1)
        val name = MutableStateFlow("a")
        // A replay-1 shared flow has no initial value, so it holds back every combination until
        // its first emit.
        val visible = MutableSharedFlow<Boolean>(replay = 1)
        val out = Channel<Any?>(Channel.UNLIMITED)
        val job = launch {
            combineLatest(
                arrayOf(count, name, visible),
                { collector, values -> collector.emit("${values[0]}${values[1]}${values[2]}") },
                FlowCollector { out.send(it) },
            )
        }
        // Five yields let the launched collector subscribe and run; an empty channel then proves
        // nothing was emitted while visible had no value.
        repeat(5) { yield() }
        assertNull(out.tryReceive().getOrNull())

        visible.emit(true)
        assertEquals("1atrue", withTimeout(2000) { out.receive() })
        // One changed flow triggers a new emission with the others' latest values: "2" + "a" +
        // "true".
        count.value = 2
        assertEquals("2atrue", withTimeout(2000) { out.receive() })
        // State flows never complete, so the collector must be cancelled or runBlocking would wait
        // forever.
        job.cancel()
    }
}
