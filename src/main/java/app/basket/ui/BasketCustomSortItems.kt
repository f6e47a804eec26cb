package app.basket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui3.BasketCustomUi
import app.ui3.BasketState2
import app.ui3.BasketViewModel
import ui.ThemeColors

/**
 * The custom items in their stored order for the sort screen, one BasketItemsLambda row each:
 * dragging a row picks it up ([draggedIndex] holds its index), moves it one slot per 80px
 * (SwipeDragHandler saves the new order), and letting go or a cancel drops it.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.sortItems(
    vm: BasketViewModel,
    state: BasketState2,
    colors: ThemeColors,
    draggedIndex: MutableState<Int?>,
    dragOffset: MutableState<Float>,
) {
    val rows = BasketItemsLambda(state.basketCustomDbList as ArrayList<BasketCustomUi>, state, vm, draggedIndex, dragOffset, colors)
    // Rows by index, not by item: each row's drag handler keeps the index it was made with.
    items(state.basketCustomDbList.size) { index -> rows(this, index) }
}
