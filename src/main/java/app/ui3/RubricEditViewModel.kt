/*
 * Drives a basket feed state, which starts from buildFeedItems run on empty input. onStart
 * combines the basket discounts and custom items from the database, the banner cache and the
 * ad-free count, and gives each combination to StateUpdateJob. It also starts a discount sync and
 * collects the basket flow. A clicked banner row is loaded by AdLoader, and replaceItem swaps one
 * row for another under a mutex.
 */
package app.ui3

import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import app.basket.SqlMappers
import app.di.FileUtils
import app.core.createDataFlow
import app.core.getDatabase
import app.messaging.MessageUtils.launchInScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import raldavia.model.RaldaviaBannersInfo

class RubricEditViewModel : BaseViewModel<BasketState>() {

    override val state = MutableStateFlow(
        BasketState(
            allBasketDiscountsDb = emptyList(),
            allBasketCustomsDb = emptyList(),
            raldaviaAdInfo = null,
            adConfig = emptyList(),
            listItems = buildFeedItems(emptyList(), emptyList(), null, emptyList(), emptyList()),
        )
    )

    /**
     * Serializes replaceItem, so two swaps that read the same list cannot drop each other's
     * change.
     */
    private val mutex = Mutex()

    override fun onStart() {

        val scope = newJob()

        // The collector starts only after all four inputs have emitted once. The ad-free time
        // left is read by buildFeedItems: its change rebuilds the rows (the ad slots go or come).
        combine(
            createDataFlow(getDatabase().basketDiscountQueries.queryAsc()) { SqlMappers(26).invoke(it) as BasketDiscount },
            createDataFlow(getDatabase().basketCustomQueries.queryAsc()) { SqlMappers(25).invoke(it) as BasketCustom },
            RaldaviaBannersInfo.cache,
            AppFlows.excessCount,
        ) { discounts, customs, raldavia, _ ->
            StateUpdateJob(0, this).run(discounts, customs, raldavia)
        }.launchIn(scope)

        // Launched on the app scope instead of scope, so this sync is not tied to the screen job.
        FileUtils.appScope().launch {
            syncBasketDiscountsV2()
        }

        scope.launch { collectBasketFlow(this@RubricEditViewModel) }
    }

    fun onItemClick(index: Int): Unit = with(state) {

        // listItems is the fifth component of BasketState.
        val (_, _, _, _, items3) = value

        val clicked = items3.getOrNull(index)

        // Only banner rows react. A banner already loading is skipped, so repeated clicks start
        // one load.
        if (clicked !is YaBannerItem) return

        if (clicked.isLoading) return

        launchInScope(clicked.scope) { AdLoader(clicked, this@RubricEditViewModel).run() }

        Unit
    }

    suspend fun replaceItem(oldItem: YaBannerItem, newItem: YaBannerItem) {

        mutex.withLock {

            val items1 = state.value.listItems

            // indexOf compares with equals. If the list was rebuilt and no row equals oldItem, the
            // swap is dropped.
            val index = items1.indexOf(oldItem)

            if (index < 0) return@withLock

            val items2 = items1.toMutableList()
            items2[index] = newItem

            state.update { it.copy(listItems = items2) }
        }
    }

    companion object {
        /**
         * Has no replay or buffer, so an emission with no collector is lost.
         */
        @JvmField
        val events = MutableSharedFlow<Unit>()
    }
}
