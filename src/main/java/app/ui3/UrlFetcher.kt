package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.ClientServiceHolder
import app.remote.flow.TokenQueryFlow

internal class UrlFetcher(
    private val url: String
) {
    suspend fun fetch() {
        // Initialises the service holder.
        ClientServiceHolder.instance
        // fetch() suspends until the flow completes; each value goes to the shared cache sink.
        zi.w(aj.v(TokenQueryFlow(url, null)), ErrorLoggingContinuation(3, 11, null))
            .collect(FlowSink.cacheSink)
    }
}
