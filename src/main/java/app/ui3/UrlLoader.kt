package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.ItemApiHolder
import app.remote.flow.TokenStringFlow
import unnamed.ShopStateCollector

internal class UrlLoader(
    private val url: String,
    private val handler: UrlHandler
) {
    suspend fun load() {
        // Initialises the service holder.
        ItemApiHolder.service
        // load() suspends until the flow completes; each value reaches handler through a
        // ShopStateCollector.
        zi.w(aj.v(TokenStringFlow(url, null)), ErrorLoggingContinuation(3, 12, null))
            .collect(ShopStateCollector(handler, 1))
    }
}
