/*
 * A shared Int flow that also serves as a StateFlow. Its value is the newest buffered element, and
 * callers can add a delta to it.
 */
package app.ui

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

internal class LatestValueFlow(replay: Int, bufferCapacity: Int, onBufferOverflow : BufferOverflow) : SharedFlowImpl<Int>(replay, bufferCapacity, onBufferOverflow), StateFlow<Int> {
    // Reads the last replayed element from the ring buffer.
    override val value: Int
        get() = synchronized(this) {
            // The index reduces to head + bufferSize - 1, masked to the power-of-two array.
            // Example: head 6, bufferSize 3, size 8 gives slot 0.
            val buffer = buffer!!
            (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }

    /**
     * Reads and emits under one lock, so no other synchronized access gets between them.
     */
    fun updateLast(delta: Int) {
        synchronized(this) {
            val buffer = buffer!!
            val prev = (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
            tryEmit(prev + delta)
        }
    }
}
