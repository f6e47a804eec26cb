/*
 * Renders one of three discount-detail layouts picked by variant, taking text and the image from
 * the DiscountDetailState and colours from ThemeColors. The caller invokes the instance with the
 * receiver of the enclosing Row or Column. Each branch casts that receiver to the scope its layout
 * needs. Variant 0 builds the image row and then creates a variant 1 instance to fill its title
 * column, so title styling lives in one branch only.
 */
package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.RemoteImage as AsyncImage
import app.ui3.DiscountDetailState
import compose.wrappers.TextDefaults
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens
import ui.rowSpacer

// Content of the full-screen discount header row (0), its title column (1) and the price row (2).
class DiscountSlotContent(
    private val item: DiscountDetailState,
    private val style: ThemeColors,
    private val variant: Int,
) {
    /**
     * The scope is typed Any so one entry point can serve both Row and Column content; passing the
     * wrong kind of scope for the variant makes the cast throw ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> with(scope as RowScope) {
                // The start padding comes before clip in the chain, so the padding stays outside
                // the pill-shaped clip and only the 46 dp image box is rounded.
                AsyncImage(
                    url = item.imageUrl,
                    contentDescription = item.discountUi.productName,
                    modifier = Modifier
                        .padding(start = AvmLayouts.defaultSpacing - 1.dp)
                        .clip(UiTokens.pillShape)
                        .size(46.dp),
                    contentScale = ContentScale.Fit,
                )
                // The new instance reuses the same item and style, and it gets the VStack receiver
                // as its scope, which must be a ColumnScope to pass the cast in branch 1.
                AvmLayouts.VStack(modifier = Modifier.padding(start = 10.dp)) {
                    DiscountSlotContent(item, style, 1)(this)
                }
                rowSpacer()
            }

            1 -> with(scope as ColumnScope) {
                Text(
                    text = item.discountUi.productName,
                    color = style.primaryText,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                )
                // The photos label is optional; when it is null the column shows only the product
                // name.
                if (item.photosLabel != null) Text(
                    text = item.photosLabel,
                    color = style.primaryText,
                    fontWeight = FontWeight.Light,
                    lineHeight = 20.sp,
                )
            }

            else -> with(scope as RowScope) {
                // Every variant other than 0 or 1 reaches this branch, not only 2, and it needs a
                // RowScope.
                Text(
                    text = item.discountUi.priceUi.newPriceString,
                    modifier = Modifier.padding(end = 12.dp),
                    color = style.primaryText,
                    fontSize = AvmLayouts.fontSize,
                    fontWeight = AvmLayouts.headingWeight,
                )
                // The accent pill appears only when the price has a title. It is lifted by a
                // hairline through offset, gets an extra hairline of top padding inside its
                // background, and is cut to one line with an ellipsis.
                item.discountUi.priceUi.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .offset(y = -Dp.Hairline)
                            .clip(UiTokens.pillShape)
                            .background(style.accent)
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                            .padding(top = Dp.Hairline),
                        color = style.buttonText,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
