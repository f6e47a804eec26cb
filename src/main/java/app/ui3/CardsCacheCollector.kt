package app.ui3

import kotlinx.coroutines.CoroutineScope
import app.data.TokenProvider
import app.di.FileUtils
import app.remote.flow.ClientServiceHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CardsCacheCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = flow { emit(ClientServiceHolder.instance.fetchCache(TokenProvider.getAuthToken()).data.config) }
        // Errors from the cache source are logged and end the flow before reaching the sink.
        val flow = source.catch { FileUtils.logException(it) }
        // cacheSink stores the cards config under PrefKey.cardsCache.
        flow.collect(FlowSink.cacheSink)
    }
}
