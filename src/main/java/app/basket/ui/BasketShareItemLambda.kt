/*
 * Builds the share-mode row for a discount entry as a composable lambda with a RowScope receiver,
 * for the caller to place inside its own row. The row has three parts: a thumbnail from
 * entry.thumbnail, a weighted middle column, and a trailing share checkbox. The middle column
 * shows a DiscountItemContent strip, the entry text and a period line. Both DiscountItemContent
 * calls take the same DiscountUi state, and the period line needs state.periodUi to be set. item
 * is cast to BasketDiscountItem for the checkbox flag, so any other BasketUiItem subtype throws
 * ClassCastException.
 */
package app.basket.ui

import actions.DiscountItemContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adblock.db.BasketDiscount
import app.discount.BasketDiscountItem
import app.discount.BasketUiItem
import app.discount.DiscountUi
import image.RemoteImage as AsyncImage
import app.basket.ui.BasketShareCheckboxView as shareCheckboxView
import app.basket.ui.itemWidth as SIZE_LIST_ITEM_HEIGHT
import ui.AvmLayouts.HStack
import ui.columnSpacer as ItemRowSpacer
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.VStack

/** Row content for a discount entry in share mode. */
internal fun basketShareDiscountContent(
    entry: BasketDiscount,
    item: BasketUiItem,
    theme: ThemeColors,
    state: DiscountUi,
): @Composable RowScope.() -> Unit = {
    AsyncImage(
        url = entry.thumbnail,
        contentDescription = entry.text,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clip(UiTokens.roundedShape)
            .clickable {}
            .size(SIZE_LIST_ITEM_HEIGHT - 8.dp),
        contentScale = ContentScale.Fit
    )

    VStack(modifier = Modifier.weight(1f)) {
        // Spacers open and close the column, so its content has the same padding above and below.
        ItemRowSpacer()

        HStack(verticalAlignment = Alignment.CenterVertically) {
            // DiscountItemContent returns a RowScope lambda, and it is invoked here with this
            // HStack as its receiver. It gets 2 here and 4 in the period line below, and what that
            // number selects is decided inside DiscountItemContent.
            DiscountItemContent(state, theme, 2)(this)
        }

        // The text is capped at two lines with an ellipsis, so a long entry text cannot stretch
        // the row height.
        Text(
            entry.text,
            modifier = Modifier.padding(top = 4.dp, end = 12.dp),
            color = theme.primaryText,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The offset moves the period line down 3.dp visually without changing the space the
        // layout reserves for it.
        HStack(
            modifier = Modifier.offset(y = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The non-null assertion makes a set periodUi a precondition for this row, and a null
            // throws NullPointerException during composition.
            val period = state.periodUi!!
            // isActive switches both colour and weight. An active period is drawn bold in the
            // accent colour, and an inactive one is light in the secondary colour. The weight lets
            // the text take the free width, which keeps the nested strip at the end.
            Text(
                period.periodText,
                modifier = Modifier.weight(1f),
                color = if (period.isActive) theme.accent else theme.secondaryText,
                fontSize = 14.sp,
                fontWeight = if (period.isActive) FontWeight.Bold else FontWeight.Light,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            HStack(
                modifier = Modifier.padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This reuses the same state and theme as the top strip, with the other number.
                DiscountItemContent(state, theme, 4)(this)
            }
        }

        ItemRowSpacer()
    }

    shareCheckboxView((item as BasketDiscountItem).showFirst)
}
