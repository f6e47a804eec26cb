package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import app.ui3.BasketCustomUi
import app.ui3.BasketState2
import app.ui3.BasketViewModel
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts.HStack
import ui.ThemeColors

/**
 * The custom items in their stored order for the sort screen. A long press picks a row up
 * ([draggedIndex] holds its index), dragging moves it one slot per 80px (SwipeDragHandler saves
 * the new order), and letting go or a cancel drops it.
 */
internal fun LazyListScope.sortItems(
    vm: BasketViewModel,
    state: BasketState2,
    colors: ThemeColors,
    draggedIndex: MutableState<Int?>,
    dragOffset: MutableState<Float>,
) {
    val items = state.basketCustomDbList.map { it as BasketCustomUi }
    itemsIndexed(items, key = { _, item -> item.basketCustomDb.id }) { index, item ->
        val selected = draggedIndex.value == index
        val drop = { draggedIndex.value = null; dragOffset.value = 0f }
        HStack(
            Modifier.fillMaxWidth()
                .graphicsLayer(GraphicsLayerUpdater(dragOffset, selected))
                .background(if (selected) colors.surface else colors.background)
                .pointerInput(state, index) {
                    detectDragGesturesAfterLongPress(
                        onDragStart = { draggedIndex.value = index },
                        onDragEnd = drop,
                        onDragCancel = drop,
                        onDrag = SwipeDragHandler(state, vm, draggedIndex, dragOffset)
                    )
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(item.basketCustomDb.text, Modifier.weight(1f), color = colors.primaryText)
            Icon(
                painterResource(ImageResources.arrowUpDownCircle.value),
                null,
                Modifier.size(22.dp),
                tint = colors.secondaryText
            )
        }
    }
}
