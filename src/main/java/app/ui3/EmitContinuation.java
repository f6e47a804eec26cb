/*
 * Suspension state for EmittingCollector.emit. On resume it keeps the incoming result, sets
 * label's sign bit, and re-enters emit with a null value and itself.
 */
package app.ui3;

import app.ui.EmittingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmittingCollector this$0;

    public EmitContinuation(EmittingCollector emittingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = emittingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
