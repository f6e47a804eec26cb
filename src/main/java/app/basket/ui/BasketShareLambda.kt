/*
 * Builds the share-mode content for the header, custom-entry and company rows as composable
 * lambdas with RowScope or ColumnScope receivers. Each builder casts the generic BasketUiItem to
 * its concrete type, so a mismatched item throws ClassCastException. Each one ends with
 * shareCheckboxView, driven by a boolean read from that item. Text is inset by HorizontalMargin
 * throughout, and the company logo starts 2.dp before that margin.
 */
package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.discount.BasketCustomHeaderItem
import app.discount.BasketCustomItem
import app.discount.BasketUiItem
import app.discount.CompanyUi
import image.RemoteImage as AsyncImage
import app.basket.ui.BasketShareCheckboxView as shareCheckboxView
import app.basket.ui.itemHeight as SIZE_COMPANY_LOGO
import ui.DividerFg as Divider
import ui.AvmLayouts.HStack
import ui.AvmLayouts.defaultSpacing as HorizontalMargin
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.VStack

/** Row content for the list title in share mode. */
internal fun basketShareHeaderContent(
    item: BasketUiItem,
    theme: ThemeColors
): @Composable RowScope.() -> Unit = {
    val header = item as BasketCustomHeaderItem
    Text(
        "Мой список",
        modifier = Modifier
            .padding(start = HorizontalMargin)
            .weight(1f),
        color = theme.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold
    )
    shareCheckboxView(header.showTitle)
}

/** Column content for a custom basket entry in share mode. */
internal fun basketShareCustomItemContent(
    item: BasketUiItem,
    theme: ThemeColors
): @Composable ColumnScope.() -> Unit = {
    val customItem = item as BasketCustomItem
    if (customItem.showPrice) {
        // The divider is drawn only when showPrice is true. Its start padding matches the text
        // inset, so the line begins where the text does.
        Divider(
            false,
            modifier = Modifier.padding(start = HorizontalMargin)
        )
    }

    HStack(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the entry text take the width left over after the checkbox, which keeps
        // the checkbox at the row's end whatever the text length.
        Text(
            customItem.basket.text,
            modifier = Modifier
                .padding(start = HorizontalMargin)
                .weight(1f),
            color = theme.primaryText
        )

        // The checkbox state here comes from showIcon, not from showPrice, which only controls the
        // divider.
        shareCheckboxView(customItem.showIcon)
    }
}

/** Row content for a company entry in share mode. */
internal fun basketShareCompanyContent(
    item: BasketUiItem,
    theme: ThemeColors
): @Composable RowScope.() -> Unit = {
    val company = item as CompanyUi
    AsyncImage(
        url = company.imageUrl,
        contentDescription = company.name,
        modifier = Modifier
            .padding(start = HorizontalMargin - 2.dp)
            .clip(UiTokens.pillShape)
            .clickable {}
            .size(SIZE_COMPANY_LOGO),
        contentScale = ContentScale.Fit
    )

    VStack(
        modifier = Modifier
            .padding(start = 10.dp)
            .weight(1f)
    ) {
        // The name and total are stacked in a weighted column between the logo and the checkbox.
        // The top padding drops the name 4.dp below the logo's top edge.
        Text(
            company.name,
            modifier = Modifier.padding(top = 4.dp),
            color = theme.primaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )

        // The total is shown as the preformatted totalSumStr at labelFontSize, with no formatting
        // done here.
        Text(
            company.totalSumStr,
            color = theme.primaryText,
            fontSize = labelFontSize
        )
    }

    shareCheckboxView(company.hasImage)
}
