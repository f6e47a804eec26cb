/*
 * Keeps the job, bridge and resume label of a suspended ItemFlowCollector.process call. When
 * resumed, it saves the result in state and calls process again with a null value, so process
 * continues from these fields.
 */
package app.ui3;

import app.ui.content.Job;
import app.bridge.AuthBridge;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GatewayContinuation extends ContinuationImpl {
    public Job job;
    public AuthBridge gateway;
    public Object state;
    public int label;
    public final ItemFlowCollector owner;

    public GatewayContinuation(ItemFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Flag the call as a resumption
        label |= 0x80000000;
        return owner.process(null, this);
    }
}
