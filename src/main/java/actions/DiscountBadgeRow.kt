/*
 * Renders a discount badge from one untyped source in one of two forms. rowVariant casts the
 * source to DiscountUi and shows its period text, followed by the item content when the badge is
 * selected. boxVariant casts the source to ActionBadgeUi2 and shows a bell icon whose image and
 * tint follow the selected flag. Calling a variant with the other kind of source throws
 * ClassCastException at its cast.
 */
package actions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.discount.CompanyUi2 as ActionBadgeUi2
import app.discount.DiscountUi
import org.jetbrains.compose.resources.painterResource
import app.resources.ImageResources
import ui.AvmLayouts
import ui.rowSpacer
import ui.ThemeColors

class DiscountBadgeRow(
    private val selected: Boolean,
    private val theme: ThemeColors,
    private val source: Any   // DiscountUi (rowVariant) or ActionBadgeUi2 (boxVariant)
) {
    @Composable
    fun rowVariant(scope: RowScope) {
        val discount = source as DiscountUi
        // The !! throws NullPointerException when the discount has no periodUi.
        val period = discount.periodUi!!
        Text(
            period.periodText, Modifier.Companion.padding(top = 2.dp),
            color = if (period.isActive) theme.accent else theme.secondaryText,
            fontWeight = if (period.isActive) FontWeight.Bold else FontWeight.Light
        )
        scope.rowSpacer()
        if (selected) {
            AvmLayouts.HStack(
                modifier = Modifier.Companion.padding(end = AvmLayouts.defaultSpacing),
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // The content object is built and then invoked with the HStack lambda's receiver,
                // so it lays out inside this end-padded row.
                DiscountItemContent(discount, theme, 2)(this)
            }
        }
    }

    @Composable
    fun boxVariant(scope: BoxScope) {
        val badge = source as ActionBadgeUi2
        // Selected shows the filled bell tinted highlight, unselected the slashed bell tinted
        // primaryText, and actionText serves as the accessibility description.
        Icon(
            painter = painterResource((
                if (selected) ImageResources.bellFillRegular
                else ImageResources.bellSlashRegular).value
            ),
            contentDescription = badge.actionText,
            modifier = Modifier.Companion.size(24.dp),
            tint = if (selected) theme.highlight else theme.primaryText
        )
    }
}
