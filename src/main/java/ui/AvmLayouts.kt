/*
 * Holds shared layout constants and thin wrappers around Compose Row, Column and Box, a hex colour
 * parser and a helper that binds a view model to composition. AvmTheme wraps content in
 * MaterialTheme and hands it to AvmTypography with a dark flag. rememberVm keeps one view model
 * per key, starts it once per key and exposes its current state for recomposition.
 */
package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.BaseViewModel

object AvmLayouts {
    val defaultSpacing: Dp = 16.dp
    /**
     * Half of defaultSpacing, which is 8.dp.
     */
    val halfSpacing: Dp = defaultSpacing.div(other = 2.0f)
    val fontSize = 26.sp
    val headingWeight: FontWeight = FontWeight.ExtraBold

    @Composable
    fun AvmTheme(content: @Composable () -> Unit): Unit {
        // The flag passed on is the inverse of the system dark-theme setting.
        val isDark = isSystemInDarkTheme().not()
        MaterialTheme {
            AvmTypography.AvmContent(isDark = isDark, content = content)
        }
    }

    @Composable
    fun HStack(
        modifier: Modifier = Modifier,
        horizontal: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        content: @Composable RowScope.() -> Unit,
    ) = Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = verticalAlignment,
        content = content,
    )

    @Composable
    fun VStack(
        modifier: Modifier = Modifier,
        vertical: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        content: @Composable ColumnScope.() -> Unit,
    ) = Column(
        modifier = modifier,
        verticalArrangement = vertical,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )

    /**
     * Has no content slot, so it only draws what the modifier applies.
     */
    @Composable
    fun BoxContainer(modifier: Modifier) = Box(modifier = modifier)

    @Composable
    fun ZStack(
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.TopStart,
        content: @Composable BoxScope.() -> Unit,
    ) = Box(modifier = modifier, contentAlignment = alignment, content = content)

    /**
     * Accepts RRGGBB or AARRGGBB with an optional leading hash, and scales each byte to 0..1. For
     * "#FF8000" red is 255/255 = 1.0, green 128/255 ≈ 0.502, blue 0, alpha 1.0.
     */
    fun parseHexColor(
        color: String,
    ): Color {
        val colorString = color.removePrefix(prefix = "#")
        // Parsing happens before the length check, so non-hex text, an empty string or more than
        // 16 digits throws NumberFormatException rather than reaching the error branch.
        val colorLong = colorString.toLong(radix = 16)
        return when (colorString.length) {
            6 -> Color(
                red = (colorLong.shr(bitCount = 16).and(other = 0xFFL).toFloat())
                    .div(other = 255.0f),
                green = (colorLong.shr(bitCount = 8).and(other = 0xFFL).toFloat())
                    .div(other = 255.0f),
                blue = colorLong.and(other = 0xFFL).toFloat().div(other = 255.0f),
                alpha = 1.0f,
            )
            // The top byte is alpha here. "80FF0000" gives alpha 128/255 ≈ 0.502 and red 1.0.
            8 -> Color(
                alpha = (colorLong.shr(bitCount = 24).and(other = 0xFFL).toFloat())
                    .div(other = 255.0f),
                red = (colorLong.shr(bitCount = 16).and(other = 0xFFL).toFloat())
                    .div(other = 255.0f),
                green = (colorLong.shr(bitCount = 8).and(other = 0xFFL).toFloat())
                    .div(other = 255.0f),
                blue = colorLong.and(other = 0xFFL).toFloat().div(other = 255.0f),
            )
            else -> error(message = "Invalid hex color: $color")
        }
    }

    @Composable
    fun <T : BaseViewModel<State>, State : Any> rememberVm(
        key: Any? = null,
        block: () -> T,
    ): Pair<T, State> {
        // block runs again only when key changes, so recompositions reuse the same view model.
        val vm = remember(key, null, null) { block() }
        // Uses the same key as remember, so onStart runs once for each new view model. The
        // returned disposer is disposed when the key changes or the caller leaves composition.
        DisposableEffect(key, null, null) {
            vm.onStart()
            SubscriptionDisposer(vm)
        }
        // Reading the collected value here makes the caller recompose whenever the view model's
        // state flow emits.
        val state = vm.state.collectAsState().value
        return Pair(vm, state)
    }

}
