package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cards.ContentLambda
import app.discount.AddToBasketTracker
import app.discount.BasketButtonUi
import kotlinx.coroutines.launch

/**
 * The basket pill of a discount row. It shows the button's status text; a tap adds the discount
 * to the basket, or takes it out when it is there already (AddToBasketTracker).
 */
object BasketButton {
    @Composable
    fun BasketButtonContent(modifier: Modifier, button: BasketButtonUi) {
        val colors = UiTokens.localColors.current
        val scope = rememberCoroutineScope()
        val saved = button.discount != null
        // The label is app/cards/ContentLambda kind 8 (8 by 2 dp inside this pill's 4 dp).
        Row(
            modifier
                .clip(UiTokens.pillShape)
                .background(if (saved) colors.accentMuted else colors.inputBackground)
                .clickable { scope.launch { AddToBasketTracker(button).invoke() } }
                .padding(4.dp),
        ) { ContentLambda(8, button, colors).invoke(this, currentComposer, 0) }
    }
}
