/*
 * Graphics-layer block for a draggable row. Only the selected row follows the shared drag offset
 * vertically and gets a shadow elevation of 8f, while every other row resets both to zero.
 */
package app.basket.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(
    private val dragOffset: MutableState<Float>,
    private val isSelected: Boolean
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY    = if (isSelected) dragOffset.value else 0f
        scope.shadowElevation = if (isSelected) 8f                else 0f
    }
}
