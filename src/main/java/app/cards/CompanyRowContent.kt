/*
 * Renders the text and bell icon of a company cell. A caller creates one CompanyRowContent and
 * brings it into scope with `with(...)` inside a Box or Column, because each content() is an
 * extension on that layout scope. Both parts read their data from the same company and colors.
 */
package app.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.discount.CompanyUi2
import org.jetbrains.compose.resources.painterResource
import app.resources.ImageResources
import ui.ThemeColors

class CompanyRowContent(
    val company: CompanyUi2,
    val colors: ThemeColors,
    val kind: Int
) {
    @Composable
    fun BoxScope.content() {
        val pinned = company.pinned
        // A pinned company shows the filled bell tinted with the accent colour. Any other company
        // shows the slashed bell in the primary text colour.
        val notificationIcon = if (pinned) ImageResources.bellFillRegular else ImageResources.bellSlashRegular
        Icon(
            painterResource(notificationIcon.value),
            contentDescription = company.actionText,
            modifier = Modifier.size(18.dp),
            tint = if (pinned) colors.accent else colors.primaryText
        )
    }

    /**
     * The name comes first in bold, and the discounts label sits below it in the secondary colour.
     */
    @Composable
    fun ColumnScope.content() {
        Text(company.name, color = colors.primaryText, fontWeight = FontWeight.Bold)
        Text(company.discountsLabel, color = colors.secondaryText, lineHeight = 18.sp)
    }
}
