/*
 * Continuation frame kept by EmittingCollector.emit: it stores the result it is resumed with,
 * marks its label, and re-enters emit with null as the value and itself as the continuation.
 */
package app.adblock.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final EmittingCollector collector;

    public FlowEmitContinuation(EmittingCollector audioSink, kotlin.coroutines.Continuation audioCapabilities) {
        super(audioCapabilities);
        this.collector = audioSink;
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        this.result = audioCapabilities;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
