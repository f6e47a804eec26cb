package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
        Text(
            text = button.statusText,
            modifier = modifier
                .clip(UiTokens.pillShape)
                .background(if (saved) colors.accentMuted else colors.inputBackground)
                .clickable { scope.launch { AddToBasketTracker(button).invoke() } }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (saved) colors.accent else colors.primaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}
