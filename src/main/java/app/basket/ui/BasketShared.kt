/*
 * Holds shared basket composables and sizes. customItemView draws a checkable item whose
 * background animates between accent and background colors. A tap on that item launches
 * FlagApplier on the item in FileUtils.appScope(). basketShared wraps the screen content in
 * MaterialTheme and passes it a light-theme flag. customForm lays a dimmed, full-size overlay that
 * closes when tapped, and hosts the form content with its own view model. blueRoundedButton is a
 * pill-shaped text button.
 */
package app.basket.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.AvmLayouts
import ui.UiTokens
import app.ui3.BasketPayload
import app.ui3.TodoState
import app.ui3.FlagApplier
import app.di.FileUtils
import kotlinx.coroutines.launch
import app.ui3.EmptyStateViewModel as TodoViewModel

/**
 * labelFontSize sets the text size of blueRoundedButton below.
 */
val labelFontSize = 14.sp
val itemWidth = 108.dp
val itemHeight = 46.dp
val itemSpacing = 12.dp
@Composable
internal fun customItemView(
    item: BasketPayload,
    modifier: Modifier,
    onClickHandler: () -> Unit,
    onLongPressHandler: () -> Unit
){
    val colors = UiTokens.localColors.current
    val cust = item.basketCustom
    // Animates between the two backgrounds whenever cust.isChecked flips, instead of switching at
    // once.
    val boxColorTint = animateColorAsState(if (cust.isChecked) colors.accent else colors.background, label = "").value
    // A tap anywhere on the stack checks or unchecks the item. onClickHandler is passed to the inner
    // content separately.
    AvmLayouts.VStack (modifier = modifier.background(boxColorTint).clickable {
        // The flag change runs as a coroutine in FileUtils.appScope(), not inside the click
        // callback itself.
        FileUtils.appScope().launch { FlagApplier(item).apply() }
    }){
        // BasketItemLambda gets both handlers, the colors and cust. ColumnContent is called with
        // that object as receiver, inside the VStack.
        with(BasketItemLambda(item, onClickHandler, colors, onLongPressHandler, cust)) { ColumnContent() }
    }
}

@Composable
fun basketShared(onEvent: (Any) -> Unit){
    // The dark-theme check is read here, outside MaterialTheme, and passed down as a light flag.
    // For example, with the system in dark mode, isLightTheme is false.
    val isLightTheme = !isSystemInDarkTheme()
    MaterialTheme {
        BasketSharedContent(isLightTheme, onEvent)
    }
}
@Composable
internal fun customForm(expandedState: MutableState<Boolean>, titleState: MutableState<BasketPayload?>) {
    val theme = UiTokens.localColors.current
    val (vm, todoState) = AvmLayouts.rememberVm<TodoViewModel, TodoState>{ TodoViewModel() }
    // The 30% scrim covers the whole screen, and a tap that reaches it sets expandedState to
    // false, which collapses the form.
    AvmLayouts.VStack(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.scrim.copy(alpha = 0.3f))
            .clickable { expandedState.value = false }){
            // basketCustomFormContent returns a lambda, which is applied at once to the VStack's
            // scope.
            basketCustomFormContent(theme, expandedState, titleState, vm, todoState)(this)
    }
}
@Composable
fun blueRoundedButton(text: String, modifier: Modifier, onClick: () -> Unit) {

    val theme = UiTokens.localColors.current
    // The clip comes before background, so the accent fill takes the pill shape. The padding comes
    // after clickable, so the padded area also takes taps.
    Text(
        text = text,
        color = theme.surface,
        fontSize = labelFontSize,
        modifier = modifier
            .clip(UiTokens.pillShape)
            .background(theme.accent)
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 1.dp)
    )
}
