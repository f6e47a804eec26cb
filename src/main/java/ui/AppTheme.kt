package ui

import androidx.compose.ui.graphics.Color
import app.report.RgbaColor

object AppTheme {
    /**
     * The Compose colour of [color]. Typed nullable so that the Java palette receives it boxed;
     * it is never null.
     */
    @JvmStatic
    @JvmName("colorOf")
    fun colorOf(color: RgbaColor): Color? =
        Color(red = color.red, green = color.green, blue = color.blue, alpha = color.alpha)

    /** The packed value of [color]'s Compose colour, as Java passes a colour to a composable. */
    @JvmStatic
    fun valueOf(color: RgbaColor): Long = colorOf(color)!!.value.toLong()

    /**
     * Black, stronger when [strong] (ThemeColors passes its flag, the light theme's, and takes the
     * strong one for the light theme's scrim).
     */
    @JvmStatic
    fun shadowOf(strong: Boolean): RgbaColor =
        if (strong) RgbaColor(0, 0, 0, 153) else RgbaColor(0, 0, 0, 26)
}
