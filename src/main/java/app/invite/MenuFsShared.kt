package app.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.FeedViewModel
import app.ui3.ProfileState
import ui.AvmLayouts
import ui.AvmLayouts.rememberVm
import ui.ThemeColors

/**
 * The side menu: the user's region and id, then the entries (ScreenLambda), each handing its event
 * to onEvent: the region (OpenInvite), the bonus cards (OpenInviteHelp, then the user's cards
 * show), the notification switch (ChangeNotificationsState with the current setting), ask a
 * question (mailto with the question subject), invite a friend (share the invite text); below them
 * the data error, if any, and the version.
 */
@Composable
internal fun MenuFsShared(isLightTheme: Boolean, onEvent: (UiMarker) -> Unit) {
    // MenuBasketContent kind 0 provides the theme's colours and draws MenuFsContent under them
    // (through its content class androidx.compose.foundation.text.input.internal.selection.i).
    rememberComposableLambda(1670203841, true, MenuBasketContent(0, isLightTheme, onEvent)).invoke(currentComposer, 0)
}

/** The menu's column in [colors], the colours MenuBasketContent provides. */
@Composable
internal fun MenuFsContent(onEvent: (UiMarker) -> Unit, colors: ThemeColors) {
    val (vm, state) = rememberVm { FeedViewModel() }
    Column(
        Modifier.fillMaxSize().background(colors.background).statusBarsPadding().verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = state.userName,
            modifier = Modifier.padding(horizontal = AvmLayouts.defaultSpacing).padding(top = 16.dp),
            color = colors.primaryText,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = state.idLabel,
            modifier = Modifier.padding(horizontal = AvmLayouts.defaultSpacing, vertical = 4.dp),
            color = colors.secondaryText,
        )
        MenuEntry(0, state, onEvent)
        MenuEntry(1, state, onEvent)
        NotificationsEntry(vm, state, colors, onEvent)
        MenuEntry(2, state, onEvent)
        MenuEntry(3, state, onEvent)
        state.dataErrorMessage?.let {
            Text(text = it, modifier = Modifier.padding(AvmLayouts.defaultSpacing), color = colors.error)
        }
        Text(
            text = state.versionLabel,
            modifier = Modifier.padding(AvmLayouts.defaultSpacing),
            color = colors.secondaryText,
            fontSize = 12.sp,
        )
    }
}

/** An entry of the menu: ScreenLambda [kind] (0 region, 1 bonus cards, 2 ask a question, 3 invite a friend). */
@Composable
private fun MenuEntry(kind: Int, state: ProfileState, onEvent: (UiMarker) -> Unit) {
    remember(kind, state, onEvent) { ScreenLambda(kind, onEvent, state) }.invoke(currentComposer, 0)
}

/** On only while both the system and the server allow notifications; unknown counts as off. */
@Composable
private fun NotificationsEntry(vm: FeedViewModel, state: ProfileState, colors: ThemeColors, onEvent: (UiMarker) -> Unit) {
    val enabled = state.notifEnabled?.isEnabled ?: false
    val toggle = { onEvent(ChangeNotificationsState(vm, enabled)) }
    AvmLayouts.HStack(
        modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = AvmLayouts.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = state.notificationsLabel, modifier = Modifier.weight(1f), color = colors.primaryText, fontSize = 17.sp)
        Switch(checked = enabled, onCheckedChange = { toggle() })
    }
}
