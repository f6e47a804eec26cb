package app.ui3

import kotlinx.coroutines.CoroutineScope
import maps.CardsCacheProducer
import app.remote.flow.MapServiceHolder
import model.FlowErrorHandler

class CardsCacheCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MapServiceHolder.instance
        val source = aj.v(CardsCacheProducer(2, null))
        // Errors from the cache source pass through FlowErrorHandler before reaching the sink.
        val flow = zi.w(source, FlowErrorHandler(3, 18, null))
        // wrapSink stores each emitted list in TextPatterns.scope.
        flow.collect(FlowSink.wrapSink)
    }
}
