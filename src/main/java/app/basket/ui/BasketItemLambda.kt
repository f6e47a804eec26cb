/*
 * Builds one basket row from a BasketPayload, a palette and click callbacks, with an optional
 * divider above it. ColumnContent draws the divider and then calls RowContent inside an HStack.
 * Both are scope extensions, so callers must invoke them from a Column or Row scope. RowContent
 * places, from left to right, a clickable icon, the item text, a remove button, a delete widget
 * fed by listener, and a check control.
 */
package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.adblock.db.BasketCustom
import app.ui3.BasketPayload
import ui.DividerBg
import ui.AvmLayouts.HStack
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.ZStack

/**
 * Holds everything one row needs, so its composables take no parameters beyond their receiver
 * scope.
 */
internal class BasketItemLambda(
    private val item: BasketPayload,
    private val onItemClick: () -> Unit,
    private val palette: ThemeColors,
    private val onRemoveClick: () -> Unit,
    private val listener: BasketCustom,
) {
    @Composable
    fun ColumnScope.ColumnContent() {
        // A null flag draws no divider. True draws it flush at 0.dp, and false indents it by
        // 50.dp.
        val useCustom = item.useCustom
        if (useCustom != null) {
            DividerBg(false, Modifier.padding(start = if (useCustom) 0.dp else 50.dp))
        }
        HStack(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            RowContent()
        }
    }

    /**
     * Modifier order sets the hit area. The 11.dp and 4.dp paddings come before clip, so they sit
     * outside the pill and the click area. The 1.dp after clip sits inside, and the click handler
     * fills the remaining pill.
     */
    @Composable
    fun RowScope.RowContent() {
        // The box contents are drawn by separate composable lambdas.
        ZStack(
            modifier = Modifier
                .offset(y = -Dp.Hairline)
                .padding(start = 11.dp)
                .padding(horizontal = 4.dp)
                .clip(UiTokens.pillShape)
                .padding(1.dp)
                .clickable { onItemClick() },
            alignment = Alignment.Center,
        ) {
            BasketItemIcon(palette, 0)
        }
        // weight(1f) takes the width left after the fixed-size siblings, which keeps the trailing
        // controls pushed to the end.
        Text(
            text = item.basketCustom.text,
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            color = palette.primaryText,
        )
        // The 8.dp end padding is outside the tap area, while the 4.dp horizontal padding after
        // clickable is inside it.
        ZStack(
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable { onRemoveClick() }
                .padding(horizontal = 4.dp),
            alignment = Alignment.Center,
        ) {
            BasketItemIcon(palette, 1)
        }
        // Has no clickable of its own, so any reaction comes from BasketItemDelete using listener.
        ZStack(
            modifier = Modifier
                .padding(end = 8.dp)
                .padding(horizontal = 4.dp),
            alignment = Alignment.Center,
        ) {
            BasketItemDelete(listener, palette)
        }
        HStack {
            BasketItemCheck(palette, item)
        }
    }
}
