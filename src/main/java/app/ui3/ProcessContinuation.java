/*
 * Keeps RubricListViewModel.process state across suspension: two DetailItem slots, a mutex slot
 * and the resume result. On resume it stores the result, sets label's sign bit and re-enters
 * process with this object.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public DetailItem first;
    public DetailItem second;
    public fj.d_2 mutex;
    public Object result;
    public int label;
    public final RubricListViewModel this$0;

    public ProcessContinuation(RubricListViewModel rubricListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rubricListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, this);
    }
}
