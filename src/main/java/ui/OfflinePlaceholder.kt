/*
 * Provides a pill-shaped, clickable text button and an offline placeholder composable. The button
 * reads its background and text colours from LocalColors during composition, so it follows
 * whatever colours the surrounding provider supplies. The placeholder keeps a remembered
 * refreshing flag and opens an AvmTheme scope.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui3.LoadingUi as LoadingState
import ui.AvmLayouts.AvmTheme
import ui.UiTokens.localColors as LocalColors
import ui.UiTokens.pillShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * @param text 文本
 * @param modifier Modifier
 * @param onClick 点击事件
 */
@Composable
fun LoadingButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    val shape: Shape = pillShape

    // Clip comes before background and clickable, so the fill and the touch area stay inside the
    // pill. Padding comes last, so it sits inside the clickable area and only insets the text.
    val boxModifier = modifier
        .clip(shape)
        .background(color = LocalColors.current.background)
        .clickable(
            onClick = { onClick() }
        )
        .padding(horizontal = 16.dp, vertical = 8.dp)

    Text(
        text = text,
        modifier = boxModifier,
        color = LocalColors.current.primaryText
    )
}

/**
 * 占位符
 */
@Composable
fun OfflinePlaceholder(
    loadingUi: LoadingState,
    cardInfo: String?,
    openCardInfo: (String) -> Unit
) {
    val refreshing = remember { mutableStateOf(false) }

    AvmTheme {
    }
}
