/*
 * Turns vertical drag events into row reordering. Each event adds to the shared drag offset, and
 * once the offset passes 80 pixels the dragged row swaps with its neighbor. The new order replaces
 * the view model's basket state through a compare-and-set loop, then a coroutine in the app scope
 * saves it. A null currentIndex means no row is being dragged, so events are only consumed.
 */
package app.basket.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui3.BasketCustomUi
import app.ui3.BasketState2
import app.ui3.BasketViewModel
import app.ui3.ItemIdsSaver
import app.di.FileUtils
import app.messaging.MessageUtils

class SwipeDragHandler(
    private val state: BasketState2,
    private val itemsState: BasketViewModel,
    private val currentIndex: MutableState<Int?>,
    private val dragOffset: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        val index = currentIndex.value
        if (index != null) {
            // The first item cannot be dragged up, the last one cannot be dragged down.
            val drag = when {
                index == 0 -> offset.y.coerceAtLeast(0f)
                index == state.basketCustomDbList.lastIndex -> offset.y.coerceAtMost(0f)
                else -> offset.y
            }
            dragOffset.value += drag

            // Example: an offset of 50f plus a move of 40f gives 90f, which is past 80f, so row 2
            // becomes row 3 unless row 2 is last. An offset below -80f moves the row up instead.
            val newIndex = when {
                dragOffset.value > 80f && index < state.basketCustomDbList.lastIndex -> index + 1
                dragOffset.value < -80f && index > 0 -> index - 1
                else -> null
            }

            if (newIndex != null) {
                if (index != newIndex) {
                    // Reads the list from the view model's current basket, not from state. It
                    // throws if that value is not BasketState2 or if any element is not
                    // BasketCustomUi.
                    val ids = (itemsState.basket.value as BasketState2).basketCustomDbList.map { it as BasketCustomUi }.toMutableList()
                    // ids may differ in size from state's list, so both indices are checked before
                    // the move.
                    if (index in ids.indices && newIndex in ids.indices) {
                        val moved = ids.removeAt(index)
                        ids.add(newIndex, moved)
                        // Retry until the new order replaces the current state.
                        val basket = itemsState.basket
                        do {
                            val current = basket.value
                        } while (!basket.compareAndSet(current, BasketState2(ArrayList(ids))))
                        // The save gets its own copy of ids, separate from the list held by the
                        // new state.
                        val action: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ItemIdsSaver(ArrayList(ids)) }
                        MessageUtils.launchInScope(FileUtils.appScope(), action)
                    }
                }
                // The dragged row now sits at newIndex, and the offset restarts at zero, so the
                // next swap needs another 80 pixels of drag.
                currentIndex.value = newIndex
                dragOffset.value = 0f
            }
        }
    }
}
