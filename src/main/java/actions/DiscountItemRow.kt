/*
 * Lays out one row of the discount list: a 140 dp image box beside a weighted column holding the
 * price, an optional label, the product name and badges. The primary constructor leaves variant at
 * 1, which builds the row in a RowScope. That branch then creates a second instance through the
 * secondary constructor, which sets variant 0, and invokes it with the VStack's ColumnScope to
 * fill the column. Each branch casts the incoming scope, so invoking with the wrong scope type
 * throws.
 */
package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.discount.DiscountUi
import ui.AvmLayouts
import ui.DividerBg
import ui.ThemeColors
import ui.UiTokens
import ui.columnSpacer

internal class DiscountItemRow(
    private val item: DiscountUi,
    private val palette: ThemeColors,
    private val highlighted: Boolean,
    private val compact: Boolean,
) {
    // 1 renders the whole row, 0 renders the text column beside the image.
    private var variant: Int = 1

    /**
     * Only the leading Boolean tells this signature apart from the primary one. Delegation first
     * sets variant to 1, and the body then overwrites it with 0.
     */
    constructor(
        highlighted: Boolean,
        item: DiscountUi,
        palette: ThemeColors,
        compact: Boolean,
    ) : this(item, palette, highlighted, compact) {
        variant = 0
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> with(scope as ColumnScope) {
                // Only highlighted rows start with a divider.
                if (highlighted) {
                    DividerBg()
                }
                columnSpacer()
                AvmLayouts.HStack(verticalAlignment = Alignment.CenterVertically) {
                    DiscountItemContent(item, palette, 1)(this)
                }
                val price = item.priceUi
                val oldPrice = price.oldPriceString
                val newPrice = price.valuePriceString
                // The price line is skipped only when both strings are null. If either one exists,
                // DiscountPriceLine receives both, and one of them may be null.
                if (oldPrice != null || newPrice != null) {
                    AvmLayouts.HStack(modifier = Modifier.padding(top = 3.dp)) {
                        DiscountPriceLine(oldPrice, palette, newPrice)
                    }
                }
                val titleUi = item.similarMetaUi
                if (titleUi != null) {
                    // Wrapping in key gives this conditional block a fixed identity in the
                    // composition.
                    key("similar_meta") {
                        AvmLayouts.HStack(
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 2.dp)
                                .clip(UiTokens.pillShape)
                                .background(palette.accentMuted),
                        ) {
                            PriceLabelRow(titleUi, palette)(this)
                        }
                    }
                }
                // The name gets two lines unless both a price line and the similar-meta label are
                // shown. For example, a null oldPrice with a non-null newPrice and a present
                // titleUi gives 1 line, while a null titleUi gives 2.
                Text(
                    text = item.productName,
                    modifier = Modifier.padding(top = 2.dp, end = AvmLayouts.defaultSpacing),
                    color = palette.primaryText,
                    lineHeight = 22.sp,
                    maxLines = if ((oldPrice == null && newPrice == null) || titleUi == null) 2 else 1,
                    overflow = TextOverflow.Ellipsis,
                )
                AvmLayouts.HStack(verticalAlignment = Alignment.CenterVertically) {
                    // Badges use the row variant of DiscountBadgeRow, with the compact flag passed
                    // through.
                    DiscountBadgeRow(compact, palette, item).rowVariant(this)
                }
                columnSpacer()
            }
            else -> with(scope as RowScope) {
                // The image column has a fixed 140 dp width, and the details column takes the rest
                // through weight 1f.
                AvmLayouts.ZStack(modifier = Modifier.width(140.dp)) {
                    DiscountItemContent(item, palette, 0)(this)
                }
                AvmLayouts.VStack(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                ) {
                    DiscountItemRow(highlighted, item, palette, compact)(this)
                }
            }
        }
    }
}
