package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.MetaServiceHolder
import app.remote.flow.TokenMappedFlow
import splash.UiStateCollector

internal class PageObserver(
    private val repo: ListLoadViewModel
) {
    suspend fun observe() {
        // Initialises the service holder.
        MetaServiceHolder.instance
        // observe() suspends until the flow completes, handing each emitted value to repo.
        zi.w(aj.v(TokenMappedFlow(2, null)), ErrorLoggingContinuation(3, 9, null))
            .collect(UiStateCollector(repo, 3))
    }
}
