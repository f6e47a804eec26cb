/*
 * Renders the parts of a discount card from one DiscountUi item and a ThemeColors palette, and the
 * integer variant picks which part a given instance draws. The instance is called like a function
 * with the scope of the layout that hosts it. That scope is cast to BoxScope for variant 0 and to
 * RowScope for every other variant, so passing the wrong kind of scope throws ClassCastException.
 * Variant 3 wraps a fresh instance with variant 4 in a weighted HStack, and any variant above 3
 * falls through to the price line branch.
 */
package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.discount.DiscountUi
import image.RemoteImage as AsyncImage
import ui.AvmLayouts
import ui.BasketButton
import ui.ThemeColors
import ui.UiTokens

internal class DiscountItemContent(
    private val item: DiscountUi,
    private val palette: ThemeColors,
    private val variant: Int,
) {
    // Each variant renders one part of the item inside the scope of the stack that hosts it.
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            // The thumbnail fills the box, and the optional title pill is a later child aligned to
            // TopEnd, so the pill draws over the image's top-right corner.
            0 -> with(scope as BoxScope) {
                AsyncImage(
                    item.thumbnailUrl,
                    item.productName,
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(start = 12.dp, end = 8.dp)
                        .clip(UiTokens.roundedShape)
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
                // The pill only appears when the price has a title. The modifier order draws a
                // hairline accent border, insets by a hairline so the clipped muted background
                // sits inside that border, and then pads the text.
                item.priceUi.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .border(Dp.Hairline, palette.accent, UiTokens.pillShape)
                            .padding(Dp.Hairline)
                            .clip(UiTokens.pillShape)
                            .background(palette.accentMuted)
                            .padding(horizontal = 8.dp, vertical = 1.dp)
                            .padding(top = Dp.Hairline),
                        color = palette.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            1 -> with(scope as RowScope) {
                // With weight 1f the new price takes all the width the basket button leaves, which
                // pushes the button to the row's end.
                Text(
                    text = item.priceUi.newPriceString,
                    modifier = Modifier.weight(1f),
                    color = palette.primaryText,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The basket button receives the item's searchMeta and keeps the layout's default
                // spacing from the right edge.
                BasketButton.BasketButtonContent(Modifier.padding(end = AvmLayouts.defaultSpacing), item.searchMeta)
            }
            2 -> with(scope as RowScope) {
                // The company logo is a fixed 20 dp square clipped to the pill shape, so its size
                // does not depend on the image's own dimensions.
                AsyncImage(
                    item.companyImage,
                    item.productName,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 4.dp)
                        .clip(UiTokens.pillShape)
                        .size(20.dp),
                    contentScale = ContentScale.Fit,
                )
                // Weight with fill = false lets the company name shrink and ellipsize when space
                // is short, without stretching to fill the row when it is short text.
                Text(
                    text = item.companyName,
                    modifier = Modifier.weight(1f, fill = false),
                    color = palette.secondaryText,
                    fontWeight = FontWeight.Light,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            3 -> with(scope as RowScope) {
                AvmLayouts.HStack(modifier = Modifier.weight(1f)) {
                    // This builds a new instance with variant 4 inside an HStack weighted 1f, so
                    // the price line claims the remaining row width. The HStack's own RowScope is
                    // passed down as this.
                    DiscountItemContent(item, palette, 4)(this)
                }
            }
            else -> with(scope as RowScope) {
                val price = item.priceUi
                Text(
                    text = price.newPriceString,
                    color = palette.primaryText,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                // A non-null title is drawn in accent and medium weight only when hasTitle is
                // true; otherwise it uses secondary text colour and light weight. The flag is read
                // separately from the null check.
                price.title?.let { title ->
                    val isHighlighted = price.hasTitle
                    // This title is the only weighted child in this row, so it is measured after
                    // the new and old prices and ellipsizes in whatever width they leave.
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(start = 10.dp, top = 5.dp)
                            .weight(1f, fill = false),
                        color = if (isHighlighted) palette.accent else palette.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = if (isHighlighted) FontWeight.Medium else FontWeight.Light,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The old price is shown only when present. It is the only text here with an 8 dp
                // end padding, which keeps it off the row's edge.
                price.oldPriceString?.let { oldPrice ->
                    Text(
                        text = oldPrice,
                        modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 8.dp),
                        color = palette.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        lineHeight = 14.sp,
                    )
                }
            }
        }
    }
}
