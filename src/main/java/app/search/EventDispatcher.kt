/*
 * Routes two-argument calls to one callback, and kind picks the branch. Kinds 0 to 3 cast the
 * first argument to SettingsViewModel and pass the callback a click object built from it and the
 * second argument; kind 3 reports an AppMetrica event first. Any other kind renders the basket
 * screen by running the stored composable with the caller's composer. On that screen, back hides
 * the edit view while it is open and otherwise sends BasketDismiss to the callback.
 */
package app.search

import analytics.AnalyticsHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import app.basket.ui.BasketScreen
import app.basket.ui.BasketDismiss
import app.ui3.BasketPayload
// The rewarded-ad click of the sections' feeds: the same (view model, rewarded ad) pair.
import app.lansatec.RewardedAdClick as ScreenRequest
import app.ui3.BasketState
import app.ui3.RubricEditViewModel
import app.ui3.SettingsViewModel
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import ui.ThemeColors as ColorsHolder
import ui.UiTokens
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.rememberVm

/**
 * kind is fixed at construction, so an instance takes the same branch on every call.
 */
internal class EventDispatcher(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    // Composable body run by the last branch of invoke with the caller's composer.
    private val content: @Composable () -> Unit = {
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        val showEdit: MutableState<Boolean> = remember { mutableStateOf(false) }
        val editJson: MutableState<BasketPayload?> = remember { mutableStateOf<BasketPayload?>(null) }
        val showRemove: MutableState<Boolean> = remember { mutableStateOf(false) }
        val confirmPayRub: MutableState<Boolean> = remember { mutableStateOf(false) }
        val close2: () -> Unit = remember(callback) { { if (showEdit.value) { showEdit.value = false } else { callback(BasketDismiss) } } }
        BackHandler(onBack = close2)
        val result = rememberVm(null) { RubricEditViewModel() }
        val vm: RubricEditViewModel = result.first as RubricEditViewModel
        val state: BasketState = result.second as BasketState
        val colors: ColorsHolder = UiTokens.localColors.current
        val paddingModifier: Modifier = Modifier.background(colors.surface).navigationBarsPadding()
        ZStack(paddingModifier) {
            // BasketScreen gets the same showEdit holder that close2 reads, so any change it makes
            // to showEdit decides whether back hides the edit view or dismisses the screen.
            BasketScreen(
                showEdit, editJson, callback, state, colors, vm,
                showRemove, confirmPayRub, coroutineScope
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val vm: SettingsViewModel = p1 as SettingsViewModel
                callback(RewardedAdClick(vm, p2))
            }
            // Kinds 1 and 2 build the same request from the same arguments.
            1 -> {
                val vm: SettingsViewModel = p1 as SettingsViewModel
                callback(ScreenRequest(vm, p2))
            }
            2 -> {
                val vm: SettingsViewModel = p1 as SettingsViewModel
                callback(ScreenRequest(vm, p2))
            }
            3 -> {
                val vm: SettingsViewModel = p1 as SettingsViewModel
                // The event is reported before the callback runs, so it is recorded even if the
                // callback throws.
                val event = AnalyticsHolder.rewardedAdClickEvent
                AppMetrica.reportEvent(event.name, event.params)
                callback(ScreenRequest(vm, p2))
            }
            else -> {
                // p1 must be the caller's Composer and p2 an Int, or these casts throw
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
        }
    }
}
