/*
 * Continuation frame for ChunkedCollector.emit. It keeps a collector, an index and the last
 * resumed result between suspensions. On resume it sets the top bit of labelState and calls emit
 * again, with a null value and this frame.
 */
package io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public final ChunkedCollector owner;

    public FlowCollector collector;

    public int index;

    public Object result;

    public int labelState;

    public EmitContinuation(ChunkedCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
