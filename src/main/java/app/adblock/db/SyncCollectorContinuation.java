/*
 * Continuation frame for SyncCollector.emit: it holds the collector, the last resumed result and a
 * label, and when resumed calls emit again with a null value and itself.
 */
package app.adblock.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncCollector;

public final class SyncCollectorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SyncCollector collector;

    public SyncCollectorContinuation(SyncCollector audioSink, kotlin.coroutines.Continuation audioCapabilities) {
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
