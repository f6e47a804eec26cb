package app.ui3

import ad.analytics.StoreScreen
import ads2.AdPlacement
import app.ads2.AdManager
import app.bridge.AuthBridge
import app.discount.SearchTab
import app.messaging.MessageUtils.collectInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Loads the ad of one feed ad row of a discounts list (ActionCallback kind 1 launches it when the
 * row is tapped), like AdLoader does for the basket list: only the first run for a row starts a
 * load, and each ad the loader gets replaces the row in the bridge's list with a filled copy.
 * The ad states are collected in [scope]; completion is unused.
 */
class LoadYandexAdAction(
    private val item: YaBannerItem,
    private val bridge: AuthBridge,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        item.mutex.withLock {
            if (item.isLoading) return
            item.isLoading = true
        }
        val adLoader = AdManager.getAdLimitOrDefault(item.adSource, item.adType, placement(bridge.tab))
        adLoader.adState.filterNotNull().collectInScope(scope) { data ->
            bridge.replace(item, YaBannerItem(true, data as StoreScreen, adLoader.loaded, item.adSource, item.adType))
        }
    }

    /** The ad screen of the list's tab. */
    private fun placement(tab: SearchTab): AdPlacement = when (tab) {
        SearchTab.Rubrics -> AdPlacement.RUBRICS
        SearchTab.LastDiscounts -> AdPlacement.LAST_DISCOUNTS
        SearchTab.Search -> AdPlacement.SEARCH
        SearchTab.Companies -> AdPlacement.COMPANIES
        SearchTab.Scans -> AdPlacement.SCAN
        SearchTab.Basket -> AdPlacement.BASKET
    }
}
