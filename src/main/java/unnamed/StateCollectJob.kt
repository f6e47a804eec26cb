package unnamed

import kotlinx.coroutines.CoroutineScope
import app.ui3.CardsViewModel

/** Collects the refresh events of [CardsViewModel] with a [ShopStateCollector]. */
class StateCollectJob(
    private val viewModel: CardsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 means every refresh event hides the shop ad items.
        CardsViewModel.refreshEvents.collect(ShopStateCollector(viewModel, 0))
    }
}
