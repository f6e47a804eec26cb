/*
 * Loads TokenStringFlow results for the url into a ShopStateCollector bound to the CardsViewModel
 * with argument 1. An upstream failure is passed to ErrorLoggingContinuation with 3 and 12, and
 * collection then ends without rethrowing.
 */
package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.ItemApiHolder
import app.remote.flow.TokenStringFlow
import unnamed.ShopStateCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class UrlLoader(
    private val url: String,
    private val handler: CardsViewModel
) {
    suspend fun load() {
        // Initialises the service holder.
        ItemApiHolder.service
        flow<Any?> { TokenStringFlow(url).collect(this) }
            .catch { ErrorLoggingContinuation(3, 12, null).invoke(this, it, null) }
            .collect(ShopStateCollector(handler, 1))
    }
}
