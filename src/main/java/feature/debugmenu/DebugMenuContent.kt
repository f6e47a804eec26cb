package feature.debugmenu

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.screens.Layout2
import ui.AvmLayouts.rememberVm
import ui.DividerBg
import ui.UiTokens

/**
 * The debug menu's screen (ComposableSingletons DebugMenuKt, d_2 kind 6): the backend
 * environments as a list; picking one stores its domain and restarts the app. Back closes the
 * layer the menu is shown in.
 */
@Composable
fun DebugMenuContent() {
    val context = LocalContext.current
    val entry = Layout2.LocalLayer.current
    // The view model is rebuilt only for another Context.
    val (viewModel, menu) = rememberVm(context) { DebugMenuViewModel(context) }
    // The menu is shown inside the activity's content, so its Context is the activity
    // (activity-compose 1.9.3 has no LocalActivity).
    val activity = context as Activity
    BackHandler { entry.dismiss() }
    Column(
        Modifier
            .fillMaxSize()
            .background(UiTokens.localColors.current.background)
            .statusBarsPadding()
    ) {
        @Suppress("UNCHECKED_CAST")
        val items = menu.serverOptionList as List<DebugMenuEnvItem>
        LazyColumn(Modifier.fillMaxWidth()) {
            items(items) { item ->
                EnvironmentItem(
                    item,
                    remember(viewModel, item, activity) { SelectEnvAction(viewModel, item, activity) },
                )
                DividerBg(modifier = Modifier.height(1.dp))
            }
        }
    }
}
