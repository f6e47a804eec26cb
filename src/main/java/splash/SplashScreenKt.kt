/*
 * Composable that wraps SplashScreenContent in AvmLayouts.AvmTheme and passes the loading flag and
 * both callbacks through unchanged.
 */
package splash

import androidx.compose.runtime.Composable
import ui.AvmLayouts

@Composable
fun SplashScreen(
    startLoadingCompleted: Boolean,
    proceed: () -> Unit,
    loadAdAppOpenInfo: (String) -> Unit
) {
    AvmLayouts.AvmTheme {
        SplashScreenContent(
            startLoadingCompleted = startLoadingCompleted,
            loadAdAppOpenInfo = loadAdAppOpenInfo,
            proceed = proceed,
        )
    }
}
