package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.discount.SortItem
import app.discount.SortOptions

/** Horizontal padding of a list modal's rows, both outside and inside their tap area. */
val ListModalHorizontalPadding = 8.dp

/**
 * The shared list modal: a dimmed layer over the screen with the list on a rounded card at the
 * bottom. It is a window of its own (its callers place it beside their content, in a pager page too);
 * Back closes it.
 */
@Composable
fun BaseListModal(onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) = Dialog(onClose, DialogProperties(usePlatformDefaultWidth = false)) {
    val colors = UiTokens.localColors.current
    Box(Modifier.fillMaxSize().background(colors.scrim), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(8.dp)
                .clip(UiTokens.roundedShape)
                .background(colors.background)
                .padding(vertical = 8.dp),
            content = content,
        )
    }
}

/**
 * The sort options in their fixed order, the active one marked; a tap selects an option and
 * closes the modal.
 */
@Composable
fun DiscountsSortContent(onClose: () -> Unit, activeSortItem: SortItem, onSelect: (SortItem) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val items = SortOptions.SORT_OPTIONS as List<SortItem>
    val row = remember(activeSortItem, onSelect, onClose) { SortItemRow(items, activeSortItem, onSelect, onClose) }
    LazyColumn {
        items(items.size) { index -> with(row) { Content(index) } }
    }
}
