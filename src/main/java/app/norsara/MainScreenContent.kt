/*
 * Builds the main screen's Compose tree in three nested levels, each a MainScreenContent with its
 * own id. Id 0 wraps MaterialTheme and calls ThemedContent with 1, the activity and whether the
 * system is in light mode. Id 1 sets up LayoutView around id 2, the home content. At id 2 the view
 * model state chooses between nothing, HomeView and the notifications prompt, while a one-time
 * effect runs HomeLaunchTask with the current sheet host. The two-argument invoke lets an instance
 * be called as a raw (Composer, Int) block.
 */
package app.norsara

import android.app.NotificationManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import app.basket.DispatchLambda as ActivityCallback
import com.dormedor.skorolek.App
import com.dormedor.skorolek.MainActivity
import ui.ThemeContent as ThemedContent
import ui.AvmLayouts.rememberVm as rememberViewModelState
import splash.SplashScreen as NotificationsPrompt
import providers.Provider
import app.screens.HomeView
import app.screens.Layout2.LayoutView
import app.screens.Layout2.LocalLayout as LocalSheetHost

/**
 * Content set up by [MainActivity] in onCreate. [id] 0 is the themed root,
 * 1 the sheet layout and any other id the home content.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MainScreenContent(val activity: MainActivity, val id: Int) : (Any?, Any?) -> Any? {
    /** As a Compose lambda's block (Composer, changed flags): ThemeContent composes MainScreenContent(activity, 1) so. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (@Composable { this() } as (Composer, Int) -> Unit)(composer as Composer, changed as Int)

    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                val light = !isSystemInDarkTheme()
                MaterialTheme {
                    ThemedContent(1, activity, light)()
                }
            }
            1 -> LayoutView {
                MainScreenContent(activity, 2)()
            }
            else -> {
                // remember keeps one Provider across recompositions, so rememberViewModelState
                // gets the same factory each time.
                val factory = remember { Provider(20) }
                val (viewModel, state) = rememberViewModelState(null, factory)
                val sheetHost = LocalSheetHost.current
                key("HomeView") {
                    // Until isAppReady is true the key block shows nothing. Once it is ready,
                    // proceedAfterSplash picks HomeView over the prompt.
                    if (state.isAppReady) {
                        if (state.proceedAfterSplash) {
                            HomeView()
                        } else {
                            val systemService = App.instance!!.getSystemService("notification")
                                as NotificationManager
                            // The prompt is told whether the system currently allows this app's
                            // notifications.
                            val enabled = systemService.areNotificationsEnabled()
                            // These callbacks are remembered per viewModel (and activity), so they
                            // are rebuilt only when those change.
                            val onDismiss = remember(viewModel) { EnableFlagAction(viewModel, 0) }
                            val onResult = remember(activity, viewModel) {
                                ActivityCallback(20, activity, viewModel)
                            }
                            NotificationsPrompt(enabled, onDismiss) { onResult(it) }
                        }
                    }
                }
                // Keyed on Unit, the effect starts once on entering composition, is not restarted
                // on recomposition, and runs whatever isAppReady is.
                LaunchedEffect(Unit) {
                    HomeLaunchTask(sheetHost, activity).run()
                }
            }
        }
    }
}

/** ui.ThemeContent, a Compose lambda of (Composer, changed flags), called in place. */
@Composable
private operator fun ThemedContent.invoke() {
    invoke(currentComposer, 0)
}
