package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.discount.CompanyUi2
import app.ui3.ItemLabel
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens

@Composable
fun CompanyItemView(
    item: ItemLabel,
    companyShape: Shape,
    newNoteShape: Shape,
    openCompany: (CompanyUi2) -> Unit,
    modifier: Modifier
) {
    val colors: ThemeColors = (UiTokens.localColors.current)

    val companyUi2 = item.item
    // Clip comes before padding, so the shape covers the full item and the horizontal inset sits
    // inside it.
    val separator = ((modifier.clip(companyShape)).padding(horizontal = AvmLayouts.halfSpacing))

    // Keyed on the company and the callback, so the click handler is rebuilt only when either
    // changes.
    val callbackDispatcher = (remember(companyUi2, openCompany) {
        CallbackDispatcher(1, openCompany, companyUi2)
    })
    // The caller's modifier (the cell's weight in its row) sizes the column; the name inside it gets a
    // plain Modifier, as a weight inside the column left the name no height.
    AvmLayouts.VStack(
        modifier = separator.clickable(onClick = callbackDispatcher),
        content = { ComposableContent(companyUi2, Modifier, colors, companyShape, item, newNoteShape)(this) }
    )
}
