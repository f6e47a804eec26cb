/*
 * Stores three custom basket items in an in-memory database, loads them into a BasketViewModel and
 * feeds SwipeDragHandler synthetic pointer changes that each carry a vertical drag amount. The
 * handler's dragged index and running offset live in two Plain states, which the test reads back
 * after each call. The displayed list is checked right after the drag. The stored sort values are
 * then polled until they follow, because the test does not wait for them any other way.
 */
package app.basket.ui

import data.cache.openInMemoryDatabase

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.adblock.db.BasketCustom
import app.adblock.db.ClearNamedCoroutine
import app.adblock.db.LoadBasketsCoroutine
import app.ui3.BasketCustomUi
import app.ui3.BasketState2
import app.ui3.BasketViewModel
import app.ui3.markFirstItems
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The sort screen's drag: one slot per 80 px crossed, the new order saved as the items' positions. */
@RunWith(AndroidJUnit4::class)
class SwipeDragHandlerTest {
    /** A drag state outside Compose's snapshots, so the test leaves no snapshot changes behind. */
    private class Plain<T>(override var value: T) : MutableState<T> {
        /**
         * The component functions let Plain be destructured like a Compose state, and the setter
         * from component2 writes straight into value.
         */
        override fun component1() = value
        override fun component2(): (T) -> Unit = { value = it }
    }

    /**
     * Runs the coroutine body directly, with no scheduler, and casts its untyped result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun customs() = LoadBasketsCoroutine(2, null).invokeSuspend(Unit) as List<BasketCustom>

    /**
     * Every change uses pointer 0 at the origin in the pressed state, so only the paired y amount
     * varies between calls.
     */
    private fun drag(y: Float) = PointerInputChange(
        PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, true, false
    ) to Offset(0f, y)

    @Test
    fun draggingTheFirstItemDownMovesItOneSlotAndSavesPositions() = runBlocking {
        openInMemoryDatabase()
        // Inserted in this order, so the expected result after the drag is the first two swapped.
        listOf("молоко", "хлеб", "сыр").forEach { ClearNamedCoroutine(it, null).invokeSuspend(Unit) }

        val vm = BasketViewModel()
        // The state is set before the handler is built, because the handler receives this same
        // state object.
        vm.basket.value = BasketState2(markFirstItems(customs()))
        // Index 0 makes the first item the one under the finger.
        val index = Plain<Int?>(0)
        val offset = Plain(0f)
        val handler = SwipeDragHandler(vm.basket.value as BasketState2, vm, index, offset)

        // Dragging up from the top is clamped: nothing moves.
        drag(-200f).let { (c, o) -> handler(c, o) }
        // With no slot above index 0, both the index and the accumulated offset stay at zero.
        assertEquals(0 to 0f, index.value to offset.value)
        // 50 then 40 crosses 80: the item moves down one slot and the drag starts over.
        drag(50f).let { (c, o) -> handler(c, o) }
        drag(40f).let { (c, o) -> handler(c, o) }
        // Offset is 0f, not the 10 px left over from 90 minus 80, so a move resets the accumulated
        // drag.
        assertEquals(1 to 0f, index.value to offset.value)
        @Suppress("UNCHECKED_CAST")
        val shown = (vm.basket.value as BasketState2).basketCustomDbList as List<BasketCustomUi>
        assertEquals(listOf("хлеб", "молоко", "сыр"), shown.map { it.basketCustomDb.text })

        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s and stops on the deadline too, so a missing save fails
        // the assertion below instead of hanging.
        while (customs().first().text != "хлеб" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Every item is renumbered from 0, not only the two that swapped.
        assertEquals(listOf("хлеб" to 0, "молоко" to 1, "сыр" to 2), customs().map { it.text to it.sort })
    }
}
