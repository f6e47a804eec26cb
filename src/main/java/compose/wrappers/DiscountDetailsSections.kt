package compose.wrappers

import actions.Action
import actions.ActionBack
import actions.OpenImageSlider
import actions.OpenMap
import actions.OpenUrl
import actions.Share
import actions.ShowSimilar
import actions.DiscountSlotContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.ui3.DiscountDetailState
import image.RemoteImage
import similar.SimilarRequest
import ui.AvmLayouts.HStack
import ui.AvmLayouts.VStack
import ui.AvmLayouts.defaultSpacing
import ui.AvmLayouts.halfSpacing
import ui.ThemeColors
import ui.UiTokens

/**
 * The product picture of the details screen. A tap opens the image slider over all images; with
 * more than one image the photos label sits on the picture's bottom-end corner.
 */
@Composable
fun ProductImage(onEvent: (Action) -> Unit, colors: ThemeColors, s: DiscountDetailState) {
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable { onEvent(OpenImageSlider(s.images)) }
    ) {
        RemoteImage(
            url = s.imageUrl,
            contentDescription = s.discountUi.productName,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            contentScale = ContentScale.Fit,
        )
        s.photosLabel?.let {
            Text(
                it,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(halfSpacing)
                    .clip(UiTokens.pillShape)
                    .background(colors.surface)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                colors.primaryText,
            )
        }
    }
}

/**
 * The price block: the new price with its title pill (DiscountSlotContent variant 2), the old and
 * per-unit prices when there are any, and the period line (accented while the offer is active).
 */
@Composable
fun PriceSection(onEvent: (Action) -> Unit, colors: ThemeColors, s: DiscountDetailState) {
    val priceUi = s.discountUi.priceUi
    VStack(Modifier.padding(horizontal = defaultSpacing).padding(top = 16.dp)) {
        HStack(verticalAlignment = Alignment.CenterVertically) { DiscountSlotContent(s, colors, 2)(this) }
        if (priceUi.oldPriceString != null || priceUi.valuePriceString != null) {
            HStack(Modifier.padding(top = 3.dp)) {
                priceUi.oldPriceString?.let {
                    Text(it, Modifier.padding(end = 12.dp), colors.secondaryText, fontWeight = FontWeight.Light)
                }
                priceUi.valuePriceString?.let {
                    Text(it, color = colors.secondaryText, fontWeight = FontWeight.Light)
                }
            }
        }
        s.discountUi.periodUi?.let { periodUi ->
            Text(
                periodUi.periodText,
                Modifier.padding(top = 2.dp),
                if (periodUi.isActive) colors.accent else colors.secondaryText,
                fontWeight = if (periodUi.isActive) FontWeight.Bold else FontWeight.Light,
            )
        }
    }
}

/**
 * The bar under the scrolling content: back, share, the company's addresses, the partner link
 * when the details carry one, and the similar discounts when there are any.
 */
@Composable
fun BottomNavBar(onEvent: (Action) -> Unit, colors: ThemeColors, s: DiscountDetailState) {
    HStack(
        Modifier.fillMaxWidth().background(colors.surface).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NavBarItem("Назад", colors) { onEvent(ActionBack) }
        NavBarItem("Поделиться", colors) { onEvent(Share(s.shareText)) }
        NavBarItem(s.addressTitle, colors) { onEvent(OpenMap(s.discountUi)) }
        s.detailLinkUi?.let { link -> NavBarItem(link.text, colors) { onEvent(OpenUrl(link.url)) } }
        s.similarDiscounts?.takeIf { it.isNotEmpty() }?.let { similar ->
            NavBarItem("Похожие", colors) { onEvent(ShowSimilar(SimilarRequest(s.discountUi, similar))) }
        }
    }
}

/** One action of the bar: an equal share of its width, the label centred and wrapped within it. */
@Composable
private fun RowScope.NavBarItem(text: String, colors: ThemeColors, onClick: () -> Unit) {
    Text(
        text,
        Modifier
            .weight(1f)
            .padding(horizontal = 1.dp)
            .clip(UiTokens.roundedShape)
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        colors.primaryText,
        fontSize = 11.sp,
        lineHeight = 13.sp,
        textAlign = TextAlign.Center,
    )
}
