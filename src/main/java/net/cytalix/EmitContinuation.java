/*
 * Carries the state of a suspended Emitter.emit call between resumptions. On resume it stores the
 * incoming result, flags the state and re-enters emit with itself in place of a fresh
 * continuation.
 */
package net.cytalix;

import kotlin.coroutines.Continuation;
import emitters.Emitter;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final Emitter emitter;
    public FlowCollector collector;
    public Object result;
    public int index;
    /**
     * Setting the sign bit leaves the low bits intact, so a state of 1 becomes 1 |
     * Integer.MIN_VALUE and still carries step 1.
     */
    public int state;

    public EmitContinuation(Emitter emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state as resumed before re-entering the suspended call
        this.state = this.state | Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
