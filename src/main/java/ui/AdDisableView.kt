package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.SettingsViewModel
import ui.AvmLayouts.VStack
import ui.AvmLayouts.defaultSpacing
import ui.AvmLayouts.rememberVm

object AdDisableView {
    /**
     * The ad-disable offer row of the feeds: the ad-free time left, when there is some, and the
     * button that removes ads (or extends the ad-free time) by a rewarded ad. A tap hands the view
     * model and its rewarded ad to onClick.
     */
    @Composable
    fun AdDisableContent(modifier: Modifier, onClick: (SettingsViewModel, Any?) -> Unit) {
        val (vm, state) = rememberVm { SettingsViewModel() }
        val colors = UiTokens.localColors.current
        VStack(
            modifier.fillMaxWidth().padding(horizontal = defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            state.subtitle?.let { Text(it, color = colors.secondaryText, fontSize = 14.sp) }
            Button(onClick = { onClick(vm, state.rewardedAd) }, modifier = Modifier.padding(top = 8.dp)) {
                Text(state.actionText)
            }
        }
    }
}
