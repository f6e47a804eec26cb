/*
 * Builds the home screen: obtains the AdsViewModel and its ScreenState, runs the ad-disable sync
 * and the home-state scheduler as effects, and lays out the content inside a full-size stack.
 */
package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ui3.AdsViewModel
import app.ui3.ScreenState
import com.dormedor.skorolek.MainActivity
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.rememberVm
import ui.AvmLayouts.VStack

@Composable
@ExperimentalMaterial3Api
fun HomeView() {
    val activity = (LocalActivity.current as MainActivity)
    val navigator = Layout2.LocalLayout.current as SheetHost

    val stateManager = rememberVm<AdsViewModel, ScreenState> {
        AdsViewModel(
        )
    }
    val session = stateManager.first
    val state = stateManager.second

    LaunchedEffect(state.adDisableYaAd) { AdDisableSync(state.adDisableYaAd, activity) }

    val homeState = state.authUi
    // Keyed on homeState, so each new auth state cancels the previous run and calls
    // ArkhamFallbackScheduler again; this effect's coroutine scope is passed in as its launch
    // scope.
    LaunchedEffect(homeState) {
        ArkhamFallbackScheduler(
            this,
            homeState,
            navigator,
            activity,
            session
        )
    }

    ZStack(
        modifier = Modifier.fillMaxSize(),
    ) { VStack { HomeViewContent(homeState, 0)(this) } }
}
