/*
 * Swaps a banner item in a rubric list for a copy that carries a new screen.
 */
package app.ui3

import ads.AdLoaderHolder
import ad.analytics.StoreScreen

class DiscountStateRefresh(
    private val sourceHolder: YaBannerItem2,
    private val adLoader: AdLoaderHolder,
    private val refresher: RubricListViewModel,
) {

    /**
     * Every field except data is copied from the old item, including id, isLoading and isCached.
     */
    suspend fun refresh(screen: StoreScreen) {
        refresher.replaceItem(
            oldItemData = sourceHolder,
            newItemData = YaBannerItem2(
                id = sourceHolder.id,
                isLoading = sourceHolder.isLoading,
                data = screen,
                adSource = sourceHolder.adSource,
                adType = sourceHolder.adType,
                isCached = sourceHolder.isCached
            )
        )
    }

}
