/*
 * Shows a full-width modal panel whose body is driven by a view model, and dismisses the current
 * layer once that view model's state reports toClose.
 */
package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dormedor.skorolek.MainActivity
import app.ui3.SplashViewModel2
import app.ui3.ToCloseState
import ui.AvmLayouts
import ui.UiTokens

@Composable
fun NotifRequestModal() {
    val theme = UiTokens.localColors.current
    val layoutState = Layout2.LocalLayer.current
    val activity = LocalActivity.current as MainActivity
    val (vm: SplashViewModel2, state: ToCloseState) = AvmLayouts.rememberVm { SplashViewModel2() }
    val toClose = state.toClose
    // The effect restarts whenever toClose changes; only a true value dismisses, and a false value
    // does nothing, so the layer closes on each change to true.
    LaunchedEffect(toClose) {
        if (toClose) layoutState.dismiss()
    }
    // Padding is applied after the background, so the surface colour also covers the 40dp top and
    // 32dp bottom space.
    val modifier = Modifier
        .fillMaxWidth()
        .background(theme.surface)
        .padding(top = 40.dp, bottom = 32.dp)
    AvmLayouts.VStack(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NotifRequestBody(theme = theme, state = state, activity = activity, viewModel = vm)
    }
}
