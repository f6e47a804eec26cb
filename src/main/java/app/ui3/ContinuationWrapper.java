/*
 * Holds the suspended state of ArkhamRepository.fetchFallbackRequests. On resume it stores the
 * result, sets label's high bit to mark re-entry, and calls the method again with this object.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArkhamRepository this$0;

    public ContinuationWrapper(ArkhamRepository arkhamRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = arkhamRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFallbackRequests(null, this);
    }
}
