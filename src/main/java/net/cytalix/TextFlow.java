/*
 * Wraps a source flow so that each collection passes through a new TextCollector. That collector
 * receives the downstream collector together with the headers, charset, response info and body
 * type captured at construction. collect forwards the suspension marker while the source is
 * suspended, and returns Unit once the source completes.
 */
package net.cytalix;

import app.ui.FlowAdapter;
import app.http2.HeadersBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import java.nio.charset.Charset;
import response.ResponseInfo;

public final class TextFlow implements Flow {
    public final FlowAdapter source;
    public final HeadersBuilder headers;
    public final Charset charset;
    public final ResponseInfo info;
    public final Object body;

    public TextFlow(
            FlowAdapter source,
            HeadersBuilder headers,
            Charset presetCharset,
            ResponseInfo info,
            Object bodyType
    ) {
        this.source = source;
        this.headers = headers;
        this.charset = presetCharset;
        this.info = info;
        this.body = bodyType;
    }

    @Override
    public Object collect(FlowCollector downstream, Continuation completion) {
        ResponseInfo responseInfo = this.info;
        Object body = this.body;

        // A new collector is built on every collect call, so repeated collections each start with
        // their own collector.
        TextCollector collector = new TextCollector(
                downstream,
                headers,
                charset,
                responseInfo,
                body
        );

        Object result = this.source.collect(collector, completion);

        // Any completion value other than the suspension marker is replaced with Unit, which is
        // the result Flow.collect callers expect.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
