/*
 * Carries the state of a suspended TextCollector.emit call between resumptions. On resume it
 * stores the incoming result, flags the state and calls emit again with itself, so emit can
 * continue from the point where it stopped.
 */
package net.cytalix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final TextCollector owner;
    public FlowCollector collector;
    public Object result;
    public int index;
    /**
     * Setting the sign bit leaves the low bits intact: a state of 2 becomes 2 | Integer.MIN_VALUE,
     * and the step number 2 is still recoverable.
     */
    public int state;

    public CollectContinuation(TextCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state as resumed before re-entering the suspended call
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
