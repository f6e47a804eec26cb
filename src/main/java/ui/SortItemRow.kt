/*
 * Renders one row of a lazy sort list and highlights the row whose key matches the active sort
 * item. The holder keeps the whole item list, the active item and both callbacks. Each call to
 * Content looks up its own entry by index. A tap calls onSelect before onClose.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.discount.SortItem
import org.jetbrains.compose.resources.painterResource
import app.resources.ImageResources

/**
 * One sort option in the sort list; tapping it selects the option and closes the modal.
 */
internal class SortItemRow(
    private val items: List<SortItem>,
    private val activeSortItem: SortItem,
    private val onSelect: (SortItem) -> Unit,
    private val onClose: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie in 0 until items.size, or this lookup throws.
        val sortItem = items[index]
        // Rows are matched by key, not by object equality, so another SortItem instance with the
        // same key still shows as active.
        val isActive = sortItem.key == activeSortItem.key

        // The first padding insets the clipped, clickable area from the modal edges. The padding
        // after clickable widens the tappable area around the icon and text inside the rounded
        // clip.
        Row(
            modifier = Modifier
                .padding(horizontal = ListModalHorizontalPadding, vertical = 0.dp)
                .fillMaxWidth()
                .clip(UiTokens.roundedShape)
                .clickable(onClick = { onSelect(sortItem); onClose() })
                .padding(horizontal = ListModalHorizontalPadding, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its tint switch together: the active row gets the filled circle in the
            // accent color, and other rows get the default icon in the secondary text color.
            Icon(
                painter = painterResource((if (isActive) ImageResources.sfSmallCircleFill else ImageResources.listingIconR).value),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isActive) UiTokens.localColors.current.accent else UiTokens.localColors.current.secondaryText
            )

            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = sortItem.text,
                color = if (isActive) UiTokens.localColors.current.accent else UiTokens.localColors.current.primaryText
            )
        }
    }
}
