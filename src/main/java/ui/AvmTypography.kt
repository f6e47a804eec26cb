package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

object AvmTypography {
    /**
     * Provides the palette for [isDark] to [content]; it is rebuilt only when [isDark] changes.
     */
    @Composable
    fun AvmContent(isDark: Boolean, content: @Composable () -> Unit) {
        val colors = remember(isDark) { ThemeColors(isDark) }
        CompositionLocalProvider(UiTokens.localColors provides colors, content = content)
    }
}
