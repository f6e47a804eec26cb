/*
 * Suspension state for ItemFlowCollector.process: the mutex and authBridge slots persist across
 * suspension, and until keeps the resume result. On resume it sets label's sign bit and calls
 * process again with this object.
 */
package app.ui3;

import app.bridge.AuthBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public fj.d_2 mutex;
    public AuthBridge authBridge;
    public Object until;
    public int label;
    public final ItemFlowCollector this$0;

    public SaveContinuation(ItemFlowCollector itemFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = itemFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.until = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
