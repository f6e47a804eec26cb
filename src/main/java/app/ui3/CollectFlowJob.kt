/*
 * Feeds the token-list flow into a ShopStateCollector for the cards view model. Upstream errors go
 * to SuspendErrorHandler instead of escaping run.
 */
package app.ui3

import app.discount.SuspendErrorHandler
import app.remote.flow.TokenListFlow
import unnamed.ShopStateCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CollectFlowJob(
    private val owner: CardsViewModel
) {
    suspend fun run() {
        flow<Any?> { TokenListFlow().collect(this) }
            .catch { SuspendErrorHandler(owner, null, 4).invoke(this, it, null) }
            .collect(ShopStateCollector(owner, 2))
    }
}
