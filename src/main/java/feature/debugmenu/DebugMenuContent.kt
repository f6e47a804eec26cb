package feature.debugmenu

import com.dormedor.skorolek.MainActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.di.FileUtils
import app.screens.Layout2
import kotlinx.coroutines.launch
import ui.AvmLayouts.rememberVm
import ui.UiTokens

/**
 * The debug menu's screen (ComposableSingletons DebugMenuKt, d_2 kind 6): the backend
 * environments as a list (picking one stores its domain and restarts the app), then the feature
 * flags. Back closes the layer the menu is shown in.
 */
@Composable
fun DebugMenuContent() {
    val context = LocalContext.current
    val entry = Layout2.LocalLayer.current
    // The view model is rebuilt only for another Context.
    val (viewModel, menu) = rememberVm(context) { DebugMenuViewModel(context) }
    // The menu is shown inside the activity's content, so its Context is the activity
    // (activity-compose 1.9.3 has no LocalActivity).
    val activity = context as MainActivity
    BackHandler { entry.dismiss() }
    // Once the menu is gone, the flag is off again, so that the next shake opens it anew.
    DisposableEffect(Unit) { onDispose { FileUtils.appScope().launch { EmitDebugFlag() } } }
    Column(
        Modifier
            .fillMaxSize()
            .background(UiTokens.localColors.current.background)
            .statusBarsPadding()
    ) {
        @Suppress("UNCHECKED_CAST")
        val items = menu.serverOptionList as List<DebugMenuEnvItem>
        // Each environment row and its divider: LazyItemBuilder kind 0.
        val rows = remember(items, viewModel, activity) { LazyItemBuilder(items, viewModel, activity, 0) }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(items.size) { rows(this, it, currentComposer, 0) }
        }
        // The feature flags (and the network monitor) under the environments.
        Box(Modifier.weight(1f)) { app.debug.DebugMenu() }
    }
}
