/*
 * Collects TokenQueryFlow results for the url into FlowSink.cacheSink. An upstream failure is
 * handed to ErrorLoggingContinuation with the arguments 3 and 11, which ends collection.
 */
package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.ClientServiceHolder
import app.remote.flow.TokenQueryFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class UrlFetcher(
    private val url: String
) {
    suspend fun fetch() {
        // Initialises the service holder.
        ClientServiceHolder.instance
        flow<Any?> { TokenQueryFlow(url).collect(this) }
            .catch { ErrorLoggingContinuation(3, 11, null).invoke(this, it, null) }
            .collect(FlowSink.cacheSink)
    }
}
