/*
 * Keeps the placement, id, job and resume label of a suspended AuthBridge.fetch call between
 * suspensions. When resumed, it records the result and calls fetch again with a null argument, so
 * fetch carries on from these fields.
 */
package app.ui3;

import ads2.AdPlacement;
import app.ui.content.Job;
import app.bridge.AuthBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public AdPlacement placement;
    public String id;
    public Job job;
    public Object state;
    public int label;
    public final AuthBridge owner;

    public FetchContinuation2(AuthBridge owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Flag the call as a resumption
        label |= 0x80000000;
        return owner.fetch(null, this);
    }
}
