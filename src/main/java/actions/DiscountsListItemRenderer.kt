/*
 * Renders one row of a lazily composed discounts feed, choosing what to draw from the runtime type
 * of items[index]. The renderer holds the list, view model, ad placement, theme and callbacks as
 * fields, and invoke is called once per row with that row's position. Each call may first start
 * another page load through loadDiscounts. It then draws a header, text, discount entry, banner,
 * slider, card or ad row. The type of the previous entry in rowTypes decides spacing and
 * separators. Ad rows either start their loader or, when no ad data exists yet, launch a handler
 * in coroutineScope.
 */
package actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.messaging.MessageUtils
import ui.AdDisableView.AdDisableContent
import ui.AdNativeViews
import ui.CustomBannerView
import ui.CustomSliderView
import ui.ThemeColors
import ui.YandexAdBanner
import app.tallato.TallaTo as TallaToCard
import app.report.ResourceProvider
import app.ui3.BridgeViewModel
import app.ui3.loadDiscounts
import app.ui3.DiscountsState
import app.ui3.FeedEventWithEntry
import app.ui3.FeedEventWithOrder
import app.ui3.FeedEventWithRequest
import app.ui3.FeedEventEmpty
import app.ui3.HeaderItem
import app.ui3.TallaTo
import app.ui3.TextItem
import app.ui3.UiAction
import app.ui3.YaBannerItem
import app.ui3.SettingsViewModel
import app.discount.DiscountUi
import ads2.AdPlacement
import unnamed.ComposeLambda2
import feature.debugmenu.ActionCallback

/**
 * The fields are fixed for the renderer's lifetime. rowTypes is read at index - 1, so it must be
 * at least as long as any row that reaches that lookup.
 */
class DiscountsListItemRenderer(
    val items: List<UiAction>,
    val viewModel: BridgeViewModel,
    val callbacks: AdPlacement,
    val rowTypes: List<UiAction>,
    val theme: ResourceProvider?,
    val onItemClick: (SettingsViewModel, Any?) -> Unit,
    val textStyles: ThemeColors,
    val uiState: DiscountsState,
    val onToggle: (DiscountUi) -> Unit,
    val onDismiss: (String) -> Unit,
    val itemSpacing: Float,
    val onSelect: (String) -> Unit,
    val coroutineScope: CoroutineScope,
    val onRetry: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
    ) {
        // items[index] throws IndexOutOfBoundsException if index is past the end of items. The
        // paging threshold below is computed from the state's discountsListItems, which is a
        // separate list.
        val item: Any = items[index]

        // Load the next page when the list gets close to its end
        if (index >= viewModel.state.value.discountsListItems.size - 10) {
            MessageUtils.launchInScope(viewModel.newJob()) { loadDiscounts(viewModel, callbacks) }
        }

        when (item) {
            is HeaderItem -> {
                // A header directly after a FeedEventEmpty row gets 18dp of top space. The first
                // row, or a header after any other row type, gets 32dp.
                val topPadding = if (index > 0 && rowTypes[index - 1] is FeedEventEmpty) 18.dp else 32.dp
                DiscountListHeaderView(item, Modifier.padding(top = topPadding), theme)
            }
            is FeedEventEmpty -> {
                // Keying remember on the callback itself keeps one instance across recompositions
                // until onItemClick changes.
                val onClick = remember(onItemClick) {
                    onItemClick
                }
                AdDisableContent(Modifier.padding(top = 12.dp), onClick)
            }
            is TextItem -> {
                Text(
                    text = item.text,
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                    color = textStyles.primaryText,
                    textAlign = TextAlign.Center
                )
            }
            is FeedEventWithOrder -> {
                // A separator is drawn only between two consecutive FeedEventWithOrder rows.
                // uiState.showCompanies is passed as the loading flag.
                val showSeparator = index > 0 && rowTypes[index - 1] is FeedEventWithOrder
                val isLoading = uiState.showCompanies
                // The click handler is rebuilt only when onToggle or viewModel changes, so
                // recompositions reuse the same instance.
                val onPress = remember(onToggle, viewModel) {
                    DiscountClickHandler(0, onToggle, viewModel)
                }
                DiscountItemView(item, showSeparator, isLoading) { onPress(it) }
            }
            is FeedEventWithRequest -> {
                val message = item.request
                val horizontalPadding = 24.dp
                val onEvent = remember(onDismiss) {
                    onDismiss
                }
                // onDismiss is called with the banner's input only when both the banner and its
                // input are non-null.
                CustomBannerView(message, horizontalPadding) { banner -> banner?.input?.let(onEvent) }
            }
            is FeedEventWithEntry -> {
                val banner = item.entry
                val horizontalPadding = 24.dp
                val onEvent = remember(onSelect) {
                    onSelect
                }
                CustomSliderView(banner, horizontalPadding, itemSpacing, onEvent)
            }
            is TallaTo -> {
                val raldaviaData = item.bannerUiModel
                // A TallaTo with no bannerUiModel renders nothing and takes no space.
                raldaviaData?.let {
                    val bannerModifier = Modifier.padding(8.dp)
                    TallaToCard(it, onRetry, bannerModifier)
                }
            }
            is YaBannerItem -> {
                val adItem = item
                val onEvent = remember(viewModel) {
                    ActionCallback(viewModel, 1)
                }
                val adType = adItem.adType
                val listeners = adItem.isCached
                val data = adItem.data

                // Ad rows branch on the ordinal of the ad type. Ordinals 0, 1 and 3 share one
                // path, ordinal 2 uses the native view, and any other ordinal draws nothing.
                when (adType.ordinal) {
                    0, 1, 3 -> {
                        // The timestamp is taken on first composition and reused afterwards, so
                        // the loader receives the same tag on every recomposition of this row.
                        val screenTag = remember { System.currentTimeMillis() }
                        if (data == null) {
                            // Placeholder for the first row while no ad is loaded
                            if (index == 0) {
                                // Only row 0 shows this fixed 64dp box while its ad data is null.
                                // Other rows with missing data take no space.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(64.dp)
                                        .padding(horizontal = 16.dp, vertical = 4.dp)
                                        .composed { ComposeLambda2(5)(this, currentComposer, 0) as Modifier }
                                )
                            }
                            val missingAdJob = remember(onEvent, index) {
                                MissingAdHandler(index, onEvent)
                            }
                            // Wrapping the launch in remember starts the handler once per scope
                            // and handler pair, not on every recomposition. A new index or onEvent
                            // creates a new handler and therefore a new launch.
                            remember(coroutineScope, missingAdJob) {
                                coroutineScope.launch(block = missingAdJob)
                            }
                        } else {
                            // The loader runs on every recomposition of this row. A null isCached
                            // counts as false.
                            data.loader.invoke(screenTag, listeners == true)
                            Box(Modifier) {
                                // The visibility callback is rebuilt only when the scope, onEvent
                                // or index changes, so the modifier keeps a stable callback.
                                val onVisibility = remember(coroutineScope, onEvent, index) {
                                    AdVisibilityHandler(coroutineScope, onEvent, index, 0)
                                }
                                YandexAdBanner(data, Modifier.onVisibilityChanged(callback = onVisibility))
                            }
                        }
                    }
                    2 -> {
                        val screenTag = remember { System.currentTimeMillis() }
                        if (data == null) {
                            // Same once-per-key launch as the other ad path, but with the handler
                            // for this ad type and no placeholder box.
                            val missingAdJob = remember(onEvent, index) {
                                MissingInlineAdHandler(index, onEvent)
                            }
                            remember(coroutineScope, missingAdJob) {
                                coroutineScope.launch(block = missingAdJob)
                            }
                        } else {
                            // As above, the loader runs on each recomposition with the remembered
                            // tag, and a null isCached is passed as false.
                            data.loader.invoke(screenTag, listeners == true)
                            val onVisibility = remember(coroutineScope, onEvent, index) {
                                AdVisibilityHandler(coroutineScope, onEvent, index, 1)
                            }
                            AdNativeViews.NativeAd(data, Modifier.onVisibilityChanged(callback = onVisibility))
                        }
                    }
                    else -> {}
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
