/*
 * Keeps two ShopAdItem values, a job and the resume label partNum for a suspended
 * CardsViewModel.replaceCard call. When resumed, it stores the result in lines and calls
 * replaceCard again with null items and this continuation.
 */
package app.ui3;

import app.ui.content.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public ShopAdItem firstItem;
    public ShopAdItem secondItem;
    public Job job;
    public Object lines;
    public int partNum;
    public final CardsViewModel owner;

    public PairContinuation(CardsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object lines) {
        this.lines = lines;
        // Flag the call as a resumption
        partNum |= 0x80000000;
        return owner.replaceCard(null, null, this);
    }
}
