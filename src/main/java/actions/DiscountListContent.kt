/*
 * Fills a lazy list with one item per entry of state.discountsListItems. Each item creates a
 * DiscountsListItemRenderer from the held dependencies and invokes it with the item scope and the
 * item's index, so all rendering decisions live in that renderer.
 */
package actions

import ads2.AdPlacement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui3.BridgeViewModel
import app.ui3.DiscountsState
import app.ui3.SettingsViewModel
import app.discount.DiscountUi
import app.report.ResourceProvider
import ui.ThemeColors

class DiscountListContent(
    private val state: DiscountsState,
    private val actions: BridgeViewModel,
    private val adPlacement: AdPlacement,
    private val strings: ResourceProvider?,
    private val navigator: (SettingsViewModel, Any?) -> Unit,
    private val theme: ThemeColors,
    private val onDiscountClick: (DiscountUi) -> Unit,
    private val onDetailClick: (String) -> Unit,
    private val spacing: Float,
    private val onLoadMore: (String) -> Unit,
    private val scrollState: kotlinx.coroutines.CoroutineScope,
    private val onHeaderClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once here, so the item count and the list handed to every renderer come
        // from the same snapshot.
        val items = state.discountsListItems

        scope.items(items.size) { index ->
            DiscountsListItemRenderer(
                items, actions, adPlacement, items, strings, navigator, theme, state,
                onDiscountClick, onDetailClick, spacing, onLoadMore, scrollState, onHeaderClick
            )(this, index)
        }
    }
}
