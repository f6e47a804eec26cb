package ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Design tokens: the palette of the current theme, the text styles and the shapes.
 */
object UiTokens {
    /**
     * The palette provided by AvmTheme; outside it the light palette (ThemeColors' flag is the
     * light theme's, see pairs.ResultCallback).
     */
    @JvmField
    val localColors = staticCompositionLocalOf { ThemeColors(true) }

    @JvmField
    val uiTypography = staticCompositionLocalOf { UiTypography() }

    /**
     * Fully rounded ends.
     */
    @JvmField
    val pillShape = RoundedCornerShape(percent = 50)

    @JvmField
    val smallShape = RoundedCornerShape(4.dp)

    @JvmField
    val roundedShape = RoundedCornerShape(8.dp)
}

/**
 * Body text styles: b1 the medium body, b2r the smaller regular body.
 */
class UiTypography(
    val b1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val b2r: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
)
