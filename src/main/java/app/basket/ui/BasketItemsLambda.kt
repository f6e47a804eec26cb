/*
 * Draws one row of a reorderable basket list inside a lazy list item: the item's text, a sort icon
 * and a drag gesture. The class holds the list, two sort objects, a theme and two MutableState
 * values shared by every row. selectedIndex names the row being dragged and highlightState decides
 * whether that row is dimmed. The caller invokes it once per index and a divider goes under every
 * row except the last.
 */
package app.basket.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import ui.AvmLayouts
import ui.ThemeColors
import ui.DividerBg as halfSpacingDivider
import app.ui3.BasketCustomUi
import app.ui3.BasketState2
import app.ui3.BasketViewModel
import app.resources.ImageResources
import org.jetbrains.compose.resources.painterResource
import java.util.ArrayList

class BasketItemsLambda(
    private val items: ArrayList<BasketCustomUi>,
    private val sortOrder: BasketState2,
    private val sortState: BasketViewModel,
    private val selectedIndex: MutableState<Int?>,
    private val highlightState: MutableState<Float>,
    private val theme: ThemeColors
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // index must be within items' bounds, or this lookup throws before anything is drawn.
        val item = items[index]
        // True only when selectedIndex holds this row's index; a null selectedIndex means no drag,
        // so the result is false. For example, with selectedIndex 3, only row 3 is true.
        val isDragging = selectedIndex.value?.let { it == index } ?: false
        Row(
            modifier = Modifier.fillMaxWidth()
                    .graphicsLayer {
                        // highlightState is read inside the layer block, so a change in it redraws
                        // the layer. The dragged row is drawn at 0.5 alpha only while
                        // highlightState is non-zero; with it at 0f, the dragged row stays fully
                        // opaque.
                        alpha = if (isDragging && highlightState.value != 0f) 0.5f else 1f
                    }
                    .pointerInput(Unit, DragGestureHandler(index, selectedIndex, highlightState, sortOrder, sortState)),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Text(
                    modifier = Modifier.weight(1f).padding(top = 8.dp, bottom = 8.dp, start = AvmLayouts.defaultSpacing),
                    text = item.basketCustomDb.text,
                    color = theme.primaryText,
                )
                Icon(
                    painter = painterResource(ImageResources.listingIconT.value),
                    contentDescription = "Сортировка",
                    modifier = Modifier.padding(end = AvmLayouts.defaultSpacing).size(20.dp),
                    tint = theme.iconTint
                )
            }
        )
        // With 4 items (lastIndex 3), dividers follow rows 0, 1 and 2 only, so the list ends
        // without a trailing line.
        if (index != items.lastIndex) halfSpacingDivider(false, Modifier.padding(start = AvmLayouts.defaultSpacing))
    }
}
