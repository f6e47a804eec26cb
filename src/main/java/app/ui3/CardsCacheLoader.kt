package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.ClientServiceHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The start's cards cache call (cards/get_cache with the user's token): its config becomes the
 * kept cards cache (FlowSink.cacheSink → PrefKey.cardsCache), which the cards rows of the
 * companies section are built from. A failure is logged ("loadCardCache err").
 */
class CardsCacheLoader(private val token: String?) {
    suspend fun load() {
        flow<Any?> { emit(ClientServiceHolder.instance.fetchCache(token).data.config) }
            .catch { ErrorLoggingContinuation(3, 4, null).invoke(this, it, null) }
            .collect(FlowSink.cacheSink)
    }
}
