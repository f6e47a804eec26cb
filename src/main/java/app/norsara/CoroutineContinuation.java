/*
 * Continuation frame holding a label and the last resumed value, used to re-enter c.d.
 */
package app.norsara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label but keeps its lower bits, then c.d is re-entered with this
        // same frame.
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.c.d(this);
    }
}
