package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.norsara.MainScreenContent
import com.dormedor.skorolek.MainActivity
import ui.ThemeColors
import ui.UiTokens

/**
 * MainActivity's themed content (kind 1 of ui.ThemeContent): provides the [ThemeColors] for
 * [isDark] as UiTokens.localColors and composes the sheet layout (MainScreenContent id 1) in it.
 */
class ThemedContent(val kind: Int, val activity: MainActivity, val isDark: Boolean) {
    @Composable
    operator fun invoke() {
        // Rebuilt only when isDark flips.
        val colors = remember(isDark) { ThemeColors(isDark) }
        CompositionLocalProvider(UiTokens.localColors provides colors) {
            MainScreenContent(activity, 1)()
        }
    }
}
