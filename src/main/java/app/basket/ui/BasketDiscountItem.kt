/*
 * Draws one basket discount as a clickable row whose background animates between two theme colors.
 * The row content comes from renderBasketSection, which receives the same item and openDetails
 * callback.
 */
package app.basket.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.discount.DiscountUi
import app.ui3.BasketDiscountModel
import ui.AvmLayouts.HStack as DividerLine2
import ui.UiTokens.localColors

@Composable
fun BasketDiscountItem(
    item: BasketDiscountModel,
    openDetails: (DiscountUi) -> Unit
) {
    val discountDb = item.basketDiscountDb
    val ui = item.uiModel
    val colors = localColors.current
    // A checked discount fades to primaryText and an unchecked one back to background; the empty
    // label only names the animation.
    val color: Color by animateColorAsState(
        targetValue = if (discountDb.isChecked) colors.primaryText else colors.background,
        label = ""
    )
    // On each click, LaunchVariableTask(item, 0) builds a function that is invoked at once. The
    // row height is taken from itemWidth.
    DividerLine2(
        Modifier
            .background(color)
            .clickable(
                onClick = { LaunchVariableTask(item, 0).invoke() }
            )
            .height(itemWidth),
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderBasketSection(discountDb, openDetails, item, colors, ui)
    }
}
