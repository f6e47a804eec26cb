package app.ui3

import kotlinx.coroutines.CoroutineScope
import app.di.FileUtils
import app.remote.flow.MapServiceHolder
import app.remote.flow.TokenCountMapFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CardsCacheCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MapServiceHolder.instance
        val source = flow<Any> { TokenCountMapFlow().collect(this) }
        // Errors from the cache source are logged and end the flow before reaching the sink.
        val flow = source.catch { FileUtils.logException(it) }
        // wrapSink stores each emitted list in TextPatterns.scope.
        flow.collect(FlowSink.wrapSink)
    }
}
