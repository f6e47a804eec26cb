/*
 * Chooses what to draw for one row of a lazy basket list by matching the row's type, and routes
 * that row's clicks into shared mutable states or onItemAction. The header row sets expandedState.
 * Payload and form rows write sortState and pendingAction together, so readers see both change in
 * the same step. Banner rows start their ad loader and report visibility to visibilityTracker, and
 * filter rows send link clicks through an adapter. A row whose type matches no branch draws
 * nothing.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tallato.TallaTo
import app.ads2.AdSource
import app.ui3.ArrayFactory
import app.ui3.BasketDiscountModel
import app.ui3.BasketPayload
import app.ui3.CustomsBasket
import app.ui3.DeleteCompletedSection
import app.ui3.EmptyUiEvent
import app.ui3.FeedEventWithFilter
import app.ui3.FeedSectionAbstract
import app.ui3.PurchaseGroupUi
import app.ui3.RubricEditViewModel
import app.ui3.SpacerItem
import app.ui3.YaBannerItem
import actions.DiscountClickHandler
import unnamed.ActionCallbackAdapter
import ui.AdNativeViews
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens
import ui.YandexAdBanner

@Composable
fun LazyItemScope.BasketItemContent(
    index: Int,
    items: List<FeedSectionAbstract>,
    colors: ThemeColors,
    onItemAction: (Any) -> Unit,
    visibilityTracker: RubricEditViewModel,
    expandedState: MutableState<Boolean>,
    sortState: MutableState<Any?>,
    pendingAction: MutableState<Any?>
) {
    // index must lie within items, since the list lookup throws for an index out of range.
    when (val item = items[index]) {

        is DeleteCompletedSection -> {
            // Keyed on item, so a different section gets a new delete callback rather than one
            // bound to the old item.
            val onDelete = remember(item) { ArrayFactory(item, 1) }
            Text(
                text = item.deleteLabel,
                modifier = Modifier
                    .padding(start = 12.dp, top = 24.dp)
                    .clip(UiTokens.pillShape)
                    .background(colors.surface)
                    .clickable { onDelete.invoke() }
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = colors.accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        is CustomsBasket -> {
            // There are no keys, so the lambda keeps the expandedState it captured at first
            // composition.
            val onOpenCustomSort = remember { { expandedState.value = true } }
            BasketCustomHeader(item = item, openCustomSort = onOpenCustomSort)
        }

        is BasketPayload -> {
            // A tap sets sortState to true and stores this payload in pendingAction, so
            // pendingAction names the payload that was tapped.
            val onButtonClick = remember(item) {
                { sortState.value = true; pendingAction.value = item }
            }
            // A long press sends OpenBasketSearch with the text of the payload's basketCustom to
            // onItemAction. A new callback or a new item rebuilds the lambda.
            val onCardAction = remember(onItemAction, item) {
                { onItemAction(OpenBasketSearch(item.basketCustom.text)) }
            }
            customItemView(
                item = item,
                modifier = Modifier,
                onClickHandler = onButtonClick,
                onLongPressHandler = onCardAction
            )
        }

        is EmptyUiEvent -> {
            // The form passes a Boolean that goes straight into sortState, and pendingAction is
            // cleared to null so that no payload stays attached.
            val onClick = remember {
                { show: Boolean -> sortState.value = show; pendingAction.value = null }
            }
            BasketCustomFormItem(onClick, item)
        }

        is PurchaseGroupUi -> {
            BasketCompanyItem(item = item)
        }

        is BasketDiscountModel -> {
            // Built once for each pair of onItemAction and visibilityTracker. The discount item's
            // detail clicks are forwarded to it.
            val discountAction = remember(onItemAction, visibilityTracker) {
                DiscountClickHandler(3, onItemAction, visibilityTracker)
            }
            BasketDiscountItem(
                item = item,
                openDetails = { discountAction(it) }
            )
        }

        is SpacerItem -> {
            Spacer(Modifier.height(60.dp))
        }

        is YaBannerItem -> {
            // Captured on first composition, so the loader gets the same timestamp every time this
            // row recomposes.
            val now = remember { System.currentTimeMillis() }
            // The loader is called during composition, so it runs again on each recomposition. A
            // null isCached counts as false.
            item.data?.let { adInstance ->
                adInstance.loader.invoke(now, item.isCached == true)
            }

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                val adData = item.data
                if (adData != null) {
                    // basketBanner sources use the native ad view, and every other source falls
                    // through to the Yandex banner view.
                    if (item.adSource == AdSource.basketBanner) {
                        // Keyed on visibilityTracker and index, so a row shown at another index
                        // gets a callback bound to that index.
                        val nativeCallback = remember(visibilityTracker, index) {
                            BooleanCallback(visibilityTracker, index, 0)
                        }
                        AdNativeViews.NativeAd(
                            loadedAd = adData,
                            modifier = Modifier.onVisibilityChanged(
                                callback = { nativeCallback(it) }
                            )
                        )
                    } else {
                        val yandexCallback = remember(visibilityTracker, index) {
                            BooleanCallback(visibilityTracker, index, 1)
                        }
                        YandexAdBanner(
                            ad = adData,
                            modifier = Modifier.onVisibilityChanged(
                                callback = { yandexCallback(it) }
                            )
                        )
                    }
                } else {
                    // With no ad data, onItemClick is called with this index directly during
                    // composition, so it fires again on each recomposition while data stays null.
                    visibilityTracker.onItemClick(index)
                }
            }
        }

        is FeedEventWithFilter -> {
            val onFilterAction = remember(onItemAction) {
                // onItemAction is cast to a function type with nullable argument and result for
                // the adapter. A cast to a function type is unchecked at runtime.
                ActionCallbackAdapter(onItemAction as (Any?) -> Any?, 7)
            }
            TallaTo(
                model = item.filter,
                linkClick = { onFilterAction(it) },
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
