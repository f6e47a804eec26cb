/*
 * Wraps the discount sort list in a base list modal and passes it the active item and both
 * callbacks.
 */
package ui

import androidx.compose.runtime.Composable
import app.discount.SortItem

@Composable
fun DiscountsSortModal(activeSortItem: SortItem, onSelect: (SortItem) -> Unit, onClose: () -> Unit) {
    BaseListModal(onClose) {
        DiscountsSortContent(onClose = onClose, activeSortItem = activeSortItem, onSelect = onSelect)
    }
}
