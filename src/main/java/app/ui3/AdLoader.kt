/*
 * Starts ad loading for a banner item at most once and passes each non-null ad state it emits to
 * ChangeStateJob.
 */
package app.ui3

import app.ads2.AdManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.withLock
import ads2.AdPlacement
import ad.analytics.StoreScreen
import app.messaging.MessageUtils.collectInScope

class AdLoader(
    private val currentItem: YaBannerItem,
    private val callback: RubricEditViewModel
) {

    suspend fun run() {
        with(currentItem) {
            // only the first call starts loading
            mutex.withLock {
                // The check and the set run under the item's mutex, so concurrent callers cannot
                // both get past it, and nothing here clears isLoading again.
                if (isLoading) return
                isLoading = true
            }
            val adLoader = AdManager.getAdLimitOrDefault(adSource, adType, AdPlacement.BASKET)
            // Each value is cast to StoreScreen, which throws on any other type.
            adLoader.adState.filterNotNull().collectInScope(
                scope
            ) { data ->
                ChangeStateJob(adLoader, currentItem, callback).run(data as StoreScreen)
            }
        }
    }

}
