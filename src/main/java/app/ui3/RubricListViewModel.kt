/*
 * Holds a discount detail state, seeded with the given discount and every other field empty or
 * null. onStart ties three pipelines to the screen job. The first is the ad-free count with the
 * banner cache, and the second passes basket discount rows to SelectionCollector. The third is the
 * search for this discount's id combined with the ad-free count. The first and third both feed
 * FeedLoadCoroutine under different numbers. Banner ads load on demand through openItem, and
 * replaceItem swaps them under a mutex.
 */
package app.ui3

import app.adblock.db.BasketDiscount
import app.basket.SqlMappers
import app.di.FileUtils
import app.core.createDataFlow
import app.core.getDatabase
import app.discount.DiscountUi
import app.discount.SuspendErrorHandler
import app.messaging.MessageUtils.collectInScope
import app.messaging.MessageUtils.launchInScope
import app.remote.flow.searchFlow
import raldavia.model.RaldaviaBannersInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RubricListViewModel(
    discountUi: DiscountUi,
) : BaseViewModel<DiscountDetailState>() {

    override val state = MutableStateFlow(
        DiscountDetailState(
            discountUi = discountUi,
            similarDiscounts = null,
            detailLinkUi = null,
            fullImages = emptyList(),
            desc = "",
            errorText = null,
            ads = emptyList(),
            tallaToData = null,
        )
    )

    /**
     * Serializes replaceItem, so concurrent swaps on the ads list do not overwrite each other.
     */
    private val mutex = Mutex()

    override fun onStart() {

        val scope = newJob()

        // The ad-free time left (null when ads show) and the banners decide the tab banner.
        combine(AppFlows.excessCount, RaldaviaBannersInfo.cache) { adFree, raldavia ->
            FeedLoadCoroutine(this, null, 1).invoke(adFree, raldavia, null)
        }.launchIn(scope)

        createDataFlow(getDatabase().basketDiscountQueries.queryAsc()) { SqlMappers(26).invoke(it) as BasketDiscount }
            .collectInScope(scope) { selectItems ->
                SelectionCollector(this, null).invoke(selectItems, null)
            }

        // The id is read once, from the state at start. Upstream search errors go to
        // SuspendErrorHandler instead of escaping launchIn into the scope.
        searchFlow("${state.value.discountUi.id}")
            .catch { SuspendErrorHandler(this@RubricListViewModel, null, 5).invoke(this, it, null) }
            .combine(AppFlows.excessCount) { details, adFree ->
                FeedLoadCoroutine(this, null, 2).invoke(details, adFree, null)
            }.launchIn(scope)
    }

    fun openItem(id: String) {

        // Ads are found by id, not position. An unknown id or an ad still loading does nothing.
        val item = state.value.ads.filterIsInstance<YaBannerItem2>().find { it.id == id } ?: return

        if (item.isLoading) return

        launchInScope(item.scope) { YaBannerLoader(item, this@RubricListViewModel).run() }
    }

    suspend fun replaceItem(oldItemData: YaBannerItem2, newItemData: YaBannerItem2) {
        val oldItem = oldItemData
        val newItem = newItemData

        mutex.withLock {

            val items1 = state.value.ads

            // The index only tests presence. Removal drops the first equal element, and the
            // replacement is appended at the end, not put back at the old position.
            val index = items1.indexOf(oldItem)

            if (index < 0) return@withLock

            val items2 = items1.toMutableList()

            items2.remove(oldItem)

            // The replacement gets a fresh id from FileUtils.newId, so the old id no longer finds
            // it in openItem.
            items2.add(
                YaBannerItem2(
                    id = FileUtils.newId().toString(),
                    isLoading = newItem.isLoading,
                    data = newItem.data,
                    isCached = newItem.isCached,
                    adSource = newItem.adSource,
                    adType = newItem.adType,
                )
            )

            state.update { it.copy(ads = items2) }
        }
    }
}
