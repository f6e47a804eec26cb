/*
 * Draws the full-screen basket share picker and the check mark its rows show. BasketShareFs gets a
 * remembered pair from rememberScreenState. It fills the screen with the theme background below
 * the status bar and passes both halves, the colors and the callbacks on to BasketSharePicker.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import app.ui3.DiscountPickerState
import app.ui3.PinnedCompaniesState
import org.jetbrains.compose.resources.painterResource
import ui.UiTokens
import ui.AvmLayouts.VStack
import ui.AvmLayouts.rememberVm as rememberScreenState

@Composable
fun BasketShareCheckboxView(checked: Boolean) {

    val colors = UiTokens.localColors.current
    // Checked shows the listing icon in accent color, unchecked the square icon in secondary text
    // color; the flag is the only input.
    val icon = if (checked) ImageResources.getListingIconP() else ImageResources.getSfSquare()
    val painter = painterResource(icon)
    val tint = if (!checked) colors.secondaryText else colors.accent

    // The two paddings add up to 16dp after the 19dp icon and 4dp before it.
    Icon(
        painter,
        contentDescription = "Выбрано / Не выбрано",
        modifier = Modifier
            .padding(end = 12.dp)
            .padding(horizontal = 4.dp)
            .size(19.dp),
        tint = tint
    )
}

@Composable
fun BasketShareFs(close: () -> Unit, share: (Any?) -> Unit) {

    // The view model is remembered so recomposition reuses it instead of building a new one each
    // pass.
    val states = rememberScreenState { PinnedCompaniesState() }

    // The share view model and its current state (the picker's rows).
    val pinnedCompaniesState = states.first

    val discountPickerState = states.second

    val colors = UiTokens.localColors.current

    // statusBarsPadding follows background, so the color also fills behind the status bar while
    // the content starts below it.
    VStack(modifier = Modifier
        .fillMaxSize()
        .background(colors.background)
        .statusBarsPadding(),

        content = { BasketSharePicker(
            pinnedCompaniesState,
            discountPickerState,
            colors,
            share,
            close) }
    )
}
