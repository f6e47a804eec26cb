/*
 * Draws the header of a customs basket section. It keeps a menu-expanded flag in remembered state
 * and reads the theme colors from the composition local. It then passes both, with the item and
 * the sort callback, to BasketCustomHeaderContent inside a padded vertical stack.
 */
package app.basket.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.CustomsBasket
import ui.AvmLayouts
import ui.UiTokens

@Composable
fun BasketCustomHeader(
    item: CustomsBasket,
    openCustomSort: () -> Unit
) {
    // The flag starts false and survives recomposition, but resets whenever this header leaves the
    // composition.
    val menuExpanded = remember { mutableStateOf(false) }
    val colors = UiTokens.localColors.current

    AvmLayouts.VStack(
        modifier = Modifier.padding(top = 36.dp, bottom = 4.dp)
    ) {
        BasketCustomHeaderContent(
            menuExpanded = menuExpanded,
            item = item,
            colors = colors,
            onOpenCustomSort = openCustomSort
        )
    }
}
