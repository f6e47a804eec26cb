package app.seldenex

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.report.ShowCardData

/**
 * The composable entry point wraps the details content in MaterialTheme and asks for dark icons
 * only when the system is not in dark theme.
 */
@Composable
public fun SeldeNexDetails(
    showCardData: ShowCardData,
    close: () -> Unit
) {
    val useDarkIcons = !isSystemInDarkTheme()

    MaterialTheme {
        SeldeNexDetailsContent(useDarkIcons, showCardData, close)
    }
}
