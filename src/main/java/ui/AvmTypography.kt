package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

object AvmTypography {
    /**
     * Provides the palette for [isDark] to [content]; it is rebuilt only when [isDark] changes.
     * AvmTheme passes the light theme's flag under this name, as ThemeColors reads it.
     */
    @Composable
    fun AvmContent(isDark: Boolean, content: @Composable () -> Unit) {
        val colors = remember(isDark) { ThemeColors(isDark) }
        CompositionLocalProvider(UiTokens.localColors provides colors, content = content)
    }
}
