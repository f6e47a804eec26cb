package app.ui3

import app.remote.flow.ItemApiHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CollectFlowJob(
    private val owner: CardsViewModel
) {
    suspend fun run() {
        // A tokenList failure goes to handleError; errors from updateShopState are not caught.
        flow { emit(ItemApiHolder.api.tokenList()) }
            .catch { owner.handleError(it) }
            .collect { owner.updateShopState(it) }
    }
}
