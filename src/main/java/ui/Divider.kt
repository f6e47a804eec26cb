/*
 * Draws a full-width line of the given color, one hairline thick. When visible is false, the line
 * is made fully transparent through alpha rather than removed, so it still takes up its space in
 * the layout.
 */
@file:JvmName("DividerLine")

package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.AvmLayouts.BoxContainer

@Composable
@JvmName("HairlineDivider")
fun Divider(
    color: Color,
    modifier: Modifier,
    visible: Boolean = true,
) = BoxContainer(
    modifier = modifier
        .alpha(alpha = if (visible) 1f else 0f)
        .height(height = Dp.Hairline)
        .fillMaxWidth()
        .background(color = color)
)
