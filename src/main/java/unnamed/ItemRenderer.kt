/*
 * Renders one entry of a lazy list by choosing a view from the runtime type of the item at the
 * given index. Clicks from child views go to onItemClick, either directly or through
 * ActionCallbackAdapter or ViewModelCallbackAdapter. Each call site passes a different integer, 0
 * through 4, to the adapter. Ad entries report visibility changes to the CardsViewModel through
 * updateCardAt with the same index.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.unit.dp

import app.ads2.AdSource
import app.cards.ShowCardsChunk
import app.lansatec.RequestNotifications
import app.lansatec.RequestTracking
import app.ui3.ItemLabel
import app.cards.CompanyItemView
import app.cards.HeaderView
import app.cards.NotifRequestView
import app.tallato.TallaTo
import app.messaging.MessageUtils
import app.ui3.ActionResult
import app.ui3.CardsViewModel
import app.ui3.EmptyEvent
import app.ui3.EmptyEvent2
import app.ui3.ErrorEvent
import app.ui3.FeedSectionEmpty
import app.ui3.ItemEvent
import app.ui3.ItemsByKey
import app.ui3.KeyedItems
import app.ui3.ListItem
import app.ui3.MainState
import app.ui3.NamedEvent
import app.ui3.ShopAdItem
import ui.AdDisableView
import ui.AdNativeViews
import ui.AvmLayouts
import ui.CustomBannerView
import ui.CustomSliderView
import ui.IosTrackingView
import ui.YandexAdBanner
import ui.rowSpacer

class ItemRenderer(
    private val items: List<ListItem>,
    private val onItemClick: (Any?) -> Unit,
    private val section: MainState,
    private val itemPadding: Float,
    private val expandedState: MutableState<Boolean>,
    private val visibilityTracker: CardsViewModel
) {
    @Composable
    fun LazyItemScope.Render(index: Int) {
        when (val item = items[index]) {
            is EmptyEvent2 -> NotifRequestView(item, paddingLarge, { onItemClick(RequestNotifications) })
            is EmptyEvent -> {
                // The flag is compared with true, so both null and false render nothing for this
                // item.
                if (section.isIosTrackingEnabled == true) {
                    IosTrackingView.DrawIosTrackingView(item, { onItemClick(RequestTracking) })
                }
            }
            is NamedEvent -> {
                // This neighbour check reads section.listItems, not items, so both lists must
                // share indexing. A header right after a FeedSectionEmpty gets 28.dp of top
                // padding. Any other header, including one at index 0, gets 32.dp.
                val topPadding =
                    if (index > 0 && section.listItems[index - 1] is FeedSectionEmpty) 28.dp else 32.dp
                HeaderView(item.name, Modifier.padding(top = topPadding))
            }
            is KeyedItems -> Row(
                Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .padding(horizontal = AvmLayouts.halfSpacing),
                Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every non-null cell has weight 1f, so the cells split the row width equally. The
                // cast throws ClassCastException if a non-null entry is not an ItemLabel.
                item.items.forEach {
                    // a null entry leaves an empty cell in the row
                    if (it == null) rowSpacer()
                    else CompanyItemView(
                        it as ItemLabel,
                        paddingLarge,
                        paddingSmall,
                        { ActionCallbackAdapter(onItemClick, 1)(it) },
                        Modifier.weight(1f)
                    )
                }
            }
            is ItemsByKey -> ShowCardsChunk(item, { expandedState.value = true }, { ActionCallbackAdapter(onItemClick, 2)(it) })
            is ShopAdItem -> {
                // remember keeps the timestamp from this item's first composition, so
                // recompositions pass the same value to the loader.
                val now = remember { System.currentTimeMillis() }
                // The loader runs on every composition of this item, not inside an effect. A null
                // storeScreen or loader skips it, and a null isVisible is passed as false.
                item.storeScreen?.getLoader()?.invoke(now, item.isVisible == true)
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    val storeScreen = item.storeScreen
                    if (storeScreen != null) {
                        // Only the rubricsNative source gets the native view. Every other source
                        // falls through to the banner.
                        if (item.adSource == AdSource.rubricsNative) {
                            AdNativeViews.NativeAd(
                                storeScreen,
                                Modifier.onVisibilityChanged { visibilityTracker.updateCardAt(index) }
                            )
                        } else {
                            YandexAdBanner(
                                storeScreen,
                                Modifier.onVisibilityChanged { visibilityTracker.updateCardAt(index) }
                            )
                        }
                    } else {
                        // With no screen, updateCardAt runs directly during composition, so it is
                        // called again on each recomposition.
                        visibilityTracker.updateCardAt(index)
                    }
                }
            }
            is FeedSectionEmpty -> AdDisableView.AdDisableContent(Modifier.padding(top = 20.dp), { vm, ad -> ViewModelCallbackAdapter(onItemClick, 0)(vm, ad) })
            is ItemEvent -> CustomBannerView(item.item, 20.dp, { it?.input?.let { url -> ActionCallbackAdapter(onItemClick, 3)(url) } })
            is ErrorEvent -> CustomSliderView(item.error, 20.dp, itemPadding, { ActionCallbackAdapter(onItemClick, 4)(it) })
            is ActionResult -> TallaTo(item.banner, { onItemClick.invoke(it) }, modifier = Modifier.padding(8.dp))
        }
    }
}
