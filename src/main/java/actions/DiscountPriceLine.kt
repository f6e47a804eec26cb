/*
 * Draws two kinds of feed row content as RowScope extensions, so their texts can take weight
 * inside the caller's Row. The price line shows up to two single-line texts in the palette's
 * secondary colour. The section title shows the header's title in bold.
 */
package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.report.ResourceProvider
import app.ui3.HeaderItem
import ui.ThemeColors

/**
 * The feed row's second price line: the old price struck through, then the price per unit; either
 * may be missing.
 */
@Composable
internal fun RowScope.DiscountPriceLine(oldPrice: String?, palette: ThemeColors, valuePrice: String?) {
    // The old price keeps its natural width and pads 8 dp before the value price. A null old price
    // draws nothing, so the value price then starts at the row's start.
    oldPrice?.let {
        Text(
            it,
            Modifier.padding(end = 8.dp),
            color = palette.secondaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            textDecoration = TextDecoration.LineThrough,
            maxLines = 1,
        )
    }
    // With weight(1f, fill = false) the value price shrinks to the space the old price leaves and
    // ends in an ellipsis, but it does not stretch when it is short.
    valuePrice?.let {
        Text(
            it,
            Modifier.weight(1f, fill = false),
            color = palette.secondaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** A feed section's title row. */
@Composable
internal fun RowScope.DiscountListHeader(item: HeaderItem, colors: ThemeColors, centerContent: ResourceProvider?) {
    // weight(1f) lets the title take all the width the row's other children leave.
    Text(
        item.title,
        Modifier.weight(1f),
        color = colors.primaryText,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
    )
}
