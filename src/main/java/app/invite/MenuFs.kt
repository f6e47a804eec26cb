/*
 * Composable entry point that wraps MenuFsShared in MaterialTheme, passing true for light theme
 * when the system is not dark and forwarding UiMarker events unchanged.
 */
package app.invite

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MenuFs(onEvent: (UiMarker) -> Unit) {
    val isLightTheme = !isSystemInDarkTheme()
    MaterialTheme {
        MenuFsShared(
            isLightTheme = isLightTheme,
            onEvent = onEvent,
        )
    }
}
