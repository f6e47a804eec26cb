package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.adblock.db.BasketDiscount
import app.discount.DiscountUi
import app.resources.ImageResources
import app.ui3.BasketDiscountModel
import image.RemoteImage
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts.HStack
import ui.AvmLayouts.VStack
import ui.ThemeColors
import ui.UiTokens

/**
 * The content of a basket discount row: the picture (a tap opens the discount), then the name and
 * the price line; the old price is struck through when it differs, and an amount above 1 shows
 * as "× n"; at the end, the controls that change the amount.
 */
@Composable
internal fun RowScope.renderBasketSection(
    discountDb: BasketDiscount,
    openDetails: (DiscountUi) -> Unit,
    item: BasketDiscountModel,
    colors: ThemeColors,
    ui: DiscountUi,
) {
    // A checked row is filled with primaryText (BasketDiscountItem): its texts take light colours.
    val text = if (discountDb.isChecked) colors.background else colors.primaryText
    val secondary = if (discountDb.isChecked) colors.outline else colors.secondaryText
    RemoteImage(
        discountDb.thumbnail,
        discountDb.text,
        Modifier.padding(start = 12.dp, end = 8.dp).clip(UiTokens.smallShape)
            .clickable { openDetails(ui) }.size(itemWidth - 16.dp, itemWidth - 8.dp),
        contentScale = ContentScale.Fit
    )
    VStack(Modifier.weight(1f).padding(end = 12.dp)) {
        Text(
            discountDb.text,
            color = text,
            fontSize = labelFontSize,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        HStack(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("${discountDb.priceNew} ₽", color = text, fontWeight = FontWeight.Bold)
            if (discountDb.priceOld > 0 && discountDb.priceOld != discountDb.priceNew) {
                Text(
                    "${discountDb.priceOld} ₽",
                    Modifier.padding(start = 6.dp),
                    color = secondary,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
            }
            if (item.isMultiple) {
                Text(" × ${discountDb.amount}", color = colors.accent)
            }
        }
        discountDb.valuePriceString?.let { Text(it, color = secondary, fontSize = 12.sp) }
    }
    // One more above, one less below (LaunchVariableTask modes 2 and 1); the amount never drops
    // below 1, so "less" is greyed at 1.
    val more = remember(item) { LaunchVariableTask(item, 2) }
    val less = remember(item) { LaunchVariableTask(item, 1) }
    VStack(Modifier.padding(end = 8.dp)) {
        Icon(
            painterResource(ImageResources.sfPlus.value), "Больше",
            Modifier.size(40.dp).clip(UiTokens.pillShape).clickable { more.invoke() }.padding(8.dp),
            tint = text
        )
        Icon(
            painterResource(ImageResources.sfMinus.value), "Меньше",
            Modifier.size(40.dp).clip(UiTokens.pillShape).clickable { less.invoke() }.padding(8.dp),
            tint = if (discountDb.amount > 1) text else secondary
        )
    }
}
