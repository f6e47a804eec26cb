/*
 * Shows slider content in a horizontally scrollable row placed below the given top padding. It
 * passes offsetX and the click callback unchanged to SliderContainer, and the callback receives a
 * String.
 */
package ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.resource.SliderScope
import ui.AvmLayouts.HStack

@Composable
fun CustomSliderView(
    slider: SliderScope?,
    topPadding: Dp,
    offsetX: Float,
    onSliderClick: (String) -> Unit
) {
    // The scroll state is remembered, so the row keeps its scroll offset when it recomposes.
    val scrollState = rememberScrollState()
    HStack(
        modifier = Modifier
            .padding(top = topPadding)
            .horizontalScroll(scrollState)
    ) {
        SliderContainer(
            slider = slider,
            offsetX = offsetX,
            onSliderClick = onSliderClick
        )
    }
}
