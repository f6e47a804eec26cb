package app.ui3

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

class RubricEditViewModel : BaseViewModel<BasketState>() {

    /**
     * Built from defaults so items has content before any flow emits.
     */
    override val state = MutableStateFlow(
        BasketState(
            basketMaxCount = emptyList(),
            basketMaxExtendedCount = emptyList(),
            user = null,
            listItems = emptyList(),
            items = buildFeedItems(emptyList(), emptyList(), null, emptyList(), emptyList()),
        )
    )

    private val mutex = Mutex()

    override fun onStart() {

        val scope = newJob()

        // The collector starts only after all three inputs have emitted once.
        combine(
            createDataFlow(getDatabase().selectionQueries.selectAll(), SqlMappers::selectItems),
            createDataFlow(getDatabase().basketCustomQueries.queryAsc(), SqlMappers::basketItems),
            RaldaviaCache.stateFlow,
            SyncBasketDiscountsCollector(this),
        ).launchIn(scope)

        // Launched outside the view model scope, so cancelling that scope does not stop the sync.
        FileUtils.appScope().launch {
            BasketCache.syncBasketDiscounts(SyncPeriod.MONTH)
        }

        scope.launch(block = UpdateSelectionBannerList(this))
    }

    fun onItemClick(index: Int): Unit = with(state) {

        // Takes the fifth component, items.
        val (_, _, _, _, items3) = value

        val clicked = items3.getOrNull(index)

        // Only banner rows react. A banner already loading is not started twice.
        if (clicked !is YaBannerItem) return

        if (clicked.loading) return

        launchInScope(clicked.scope, YaBannerItemLoader(clicked, this@RubricEditViewModel))

        Unit
    }

    suspend fun replaceItem(oldItem: YaBannerItem, newItem: YaBannerItem) {

        // Serialises the read-copy-write so concurrent loads don't lose each other's replacement.
        mutex.withLock {

            val items1 = state.value.items

            val index = items1.indexOf(oldItem)

            if (index < 0) return@withLock

            val items2 = items1.toMutableList()
            // The replacement keeps the old item's position.
            items2[index] = newItem

            state.update { it.copy(items = items2) }
        }
    }

    companion object {
        /**
         * One flow for all instances. It has no replay or buffer, so events emitted while nothing
         * collects are lost.
         */
        val events = MutableSharedFlow<BasketEvent>()
    }
}
