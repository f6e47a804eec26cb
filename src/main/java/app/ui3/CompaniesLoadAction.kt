/*
 * Starts the companies-placement ad load for one ShopAdItem at most once. It then feeds the ad
 * state from AdManager into CompaniesLoadCallback inside the holder's scope.
 */
package app.ui3

import ads2.AdPlacement
import app.ads2.AdManager
import app.adblock.db.MappedFlow as FlowWrapper
import app.messaging.MessageUtils.collectInScope
import kotlinx.coroutines.sync.withLock

internal class CompaniesLoadAction(
    private val holder: ShopAdItem,
    private val callbackHolder: CardsViewModel
) {

    suspend operator fun invoke() {
        // Checking and setting started under the holder's mutex lets only the first caller
        // through. Any later or concurrent call returns without loading.
        val proceed = holder.mutex.withLock {
            if (holder.started) false else { holder.started = true; true }
        }
        if (!proceed) return

        val adLimit = AdManager.getAdLimitOrDefault(holder.adSource, holder.adType, AdPlacement.COMPANIES)
        FlowWrapper<ad.analytics.StoreScreen>(adLimit.adState, 4).collectInScope(holder.scope, CompaniesLoadCallback(adLimit, holder, callbackHolder))
    }
}
