package actions

import ads2.AdPlacement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui3.BridgeViewModel
import app.ui3.DiscountsState
import app.ui3.UiAction
import app.report.ResourceProvider
import ui.ThemeColors

class DiscountListContent(
    private val state: DiscountsState,
    private val actions: BridgeViewModel,
    private val adPlacement: AdPlacement,
    private val strings: ResourceProvider,
    private val navigator: Function2<Any?, Any?, Any?>,
    private val theme: ThemeColors,
    private val onDiscountClick: (Any?) -> Unit,
    private val onDetailClick: (Any?) -> Unit,
    private val spacing: Float,
    private val onLoadMore: (Any?) -> Unit,
    private val scrollState: kotlinx.coroutines.CoroutineScope,
    private val onHeaderClick: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once, so every renderer receives the same list instance that items iterates over.
        val items = state.discountsListItems

        // Emits one lazy entry per list element. Each entry gets every callback and shared state
        // passed through unchanged.
        scope.items(items.size) { index ->
            @Suppress("UNCHECKED_CAST")
            DiscountsListItemRenderer(
                items, actions, adPlacement, items, strings, navigator as (Int, UiAction) -> Unit, theme, state,
                onDiscountClick, onDetailClick, spacing, onLoadMore, scrollState, onHeaderClick
            )(this, index)
        }
    }
}
