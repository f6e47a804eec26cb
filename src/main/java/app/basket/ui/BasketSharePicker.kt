/*
 * The picker draws its rows from a DiscountPickerState and changes the selection through the
 * PinnedCompaniesState. A tap calls SelectionUpdater or SelectionToggler with a code that picks
 * the action for that row kind. shareSelection reads the state held in companiesFlow and sends the
 * selected rows. It raises isLoading before the request and lowers it when the request ends, so
 * the picker redraws from that same flow.
 */
package app.basket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.client.DataRequest
import app.discount.BasketCustomHeaderItem
import app.discount.BasketCustomItem
import app.discount.BasketDiscountItem
import app.discount.CompanyUi
import app.messaging.MessageUtils
import app.network.ApiClient2
import app.network.KtorfitHolder
import app.ui3.DiscountPickerState
import app.ui3.PinnedCompaniesState
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import prefs.PrefKey
import ui.AvmLayouts.HStack
import ui.AvmLayouts.VStack
import ui.DividerBg
import ui.ThemeColors
import ui.rowSpacer

/**
 * The basket share picker (ComposableBlock's kind 7 in plain Compose): a select-all header, the
 * basket's rows with a checkbox each (custom items, then discounts grouped by company), and the
 * send / cancel buttons. The list is weighted between header and buttons, so the buttons stay
 * visible.
 */
@Composable
internal fun ColumnScope.BasketSharePicker(
    viewModel: PinnedCompaniesState,
    ui: DiscountPickerState,
    palette: ThemeColors,
    onShare: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so the list keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    // The whole row takes the tap and runs SelectionUpdater with code 1. The custom-items header
    // in the list uses code 0.
    HStack(
        Modifier.clickable { SelectionUpdater(viewModel, 1).invoke() }.padding(top = 4.dp).padding(vertical = 16.dp)
    ) {
        rowSpacer()
        // The checkbox state is ui.canConfirm, the same flag the picker state exposes for
        // confirming.
        BasketShareCheckboxView(ui.canConfirm)
    }
    DividerBg()
    // Content padding puts 16dp above the first row inside the scrolling area, not above the list
    // itself.
    LazyColumn(Modifier.weight(1f), listState, PaddingValues(top = 16.dp)) {
        // Each row's key keeps its composition when rows are added or removed, and two rows with
        // the same key make LazyColumn throw. A row of any type other than these four draws
        // nothing.
        items(ui.rows, key = { it.key }) { row ->
            when (row) {
                is BasketCustomHeaderItem -> HStack(
                    Modifier.clickable { SelectionUpdater(viewModel, 0).invoke() },
                    verticalAlignment = Alignment.CenterVertically
                ) { basketShareHeaderContent(row, palette)(this) }
                is BasketCustomItem -> VStack(Modifier.clickable { SelectionToggler(viewModel, row, 0).invoke() }) {
                    // The content helpers return a lambda that runs on this row's scope.
                    // SelectionToggler's code is 0 for custom items, 1 for companies and 2 for
                    // discounts.
                    basketShareCustomItemContent(row, palette)(this)
                }
                is CompanyUi -> HStack(
                    Modifier.clickable { SelectionToggler(viewModel, row, 1).invoke() },
                    verticalAlignment = Alignment.CenterVertically
                ) { basketShareCompanyContent(row, palette)(this) }
                is BasketDiscountItem -> HStack(
                    Modifier.clickable { SelectionToggler(viewModel, row, 2).invoke() },
                    verticalAlignment = Alignment.CenterVertically
                ) { basketShareDiscountContent(row.discount, row, palette, row.content)(this) }
            }
        }
    }
    // Confirm starts the send on the view model; the picker does not close here.
    ShareButtonBar(ui.submitLabel, { viewModel.shareSelection(onShare) }, ui.cancelLabel, onDismiss, palette, 14.dp)
}

/** Send (left, accent) and cancel (right) side by side, [padding] around each. */
@Composable
private fun ShareButtonBar(
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
    palette: ThemeColors,
    padding: Dp,
) {
    HStack(verticalAlignment = Alignment.CenterVertically) {
        // The weight lets the confirm text fill the free width, which pushes cancel to the right
        // edge.
        Text(
            confirmText,
            Modifier.weight(1f).clickable(onClick = onConfirm).padding(padding),
            color = palette.accent,
            fontWeight = FontWeight.SemiBold
        )
        Text(dismissText, Modifier.clickable(onClick = onDismiss).padding(padding), color = palette.secondaryText)
    }
}

/**
 * Sends the checked custom items and discounts to basket/exportV2 and hands the text the server
 * answers (with the link to the shared basket) to [onShare]; the submit button reads
 * "Загрузка.." meanwhile.
 */
internal fun PinnedCompaniesState.shareSelection(onShare: (Any?) -> Unit) {
    // The flow is written to, not just read, so the isLoading changes below reach the picker.
    @Suppress("UNCHECKED_CAST")
    val flow = companiesFlow as kotlinx.coroutines.flow.MutableStateFlow<DiscountPickerState>
    // Taken once: a selection changed after this call does not reach the request.
    val state = flow.value
    // Only discount rows with showFirst set and custom rows with showIcon set are sent.
    val request = DataRequest(
        discounts = state.rows.filterIsInstance<BasketDiscountItem>().filter { it.showFirst }.map {
            buildJsonObject {
                put("discount_id", JsonPrimitive(it.discount.discountId))
                put("quantity", JsonPrimitive(it.discount.amount))
                // The basket's own check flag, separate from the picker's selection.
                put("is_selected", JsonPrimitive(it.discount.isChecked))
            }
        },
        customs = state.rows.filterIsInstance<BasketCustomItem>().filter { it.showIcon }.map {
            buildJsonObject {
                put("text", JsonPrimitive(it.basket.text))
                // Inverted: a checked item goes out as is_active false, and an unchecked one as
                // true.
                put("is_active", JsonPrimitive(!it.basket.isChecked))
            }
        },
    )
    // Set before launching, so the button changes at once rather than when the coroutine starts.
    flow.update { it.copy(isLoading = true) }
    MessageUtils.launchInScope(newJob()) {
        try {
            // The token is read from prefs on each send.
            val answer = ApiClient2(KtorfitHolder.ktorfit).sendData(request, PrefKey.token.read())
            onShare(answer.data.text)
        } finally {
            // Runs on success, failure or cancellation, so the button never stays in loading. The
            // exception itself is not caught here.
            flow.update { it.copy(isLoading = false) }
        }
    }
}
