/*
 * Starts ad-state collection for one banner at most once, then refreshes it through
 * DiscountStateRefresh in the item's scope.
 */
package app.ui3

import app.ads2.AdManager
import app.adblock.db.MappedFlow as FlowWrapper
import kotlinx.coroutines.sync.withLock
import ads2.AdPlacement
import app.messaging.MessageUtils.collectInScope

class YaBannerLoader(private val item: YaBannerItem2, private val owner : RubricListViewModel) {
    suspend fun run() {
        // Checking and setting under one lock means concurrent calls start one collection;
        // isLoading is not reset here.
        item.mutex.withLock {
            if(item.isLoading){
                return
            }

            item.isLoading = true
        }

        val limits = AdManager.getAdLimitOrDefault(
            item.adSource,
            item.adType,
            AdPlacement.PRODUCT_CARD
        )

        val bb = limits.adState
        FlowWrapper<ad.analytics.StoreScreen>(bb, 4).collectInScope(item.scope, DiscountStateRefresh(item, limits, owner)::refresh)

    }
}
