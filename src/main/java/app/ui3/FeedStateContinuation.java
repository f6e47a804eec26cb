/*
 * Resumption frame for ArkhamRepository.updateQueueCount. invokeSuspend stores the resumed result,
 * sets the top bit of stateBits, then calls updateQueueCount again with null and this frame.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedStateContinuation extends ContinuationImpl {

    public Object lastResult;

    public int stateBits;
    public Integer pageIndex;
    public final ArkhamRepository owner;

    public FeedStateContinuation(ArkhamRepository pVar, ContinuationImpl h2) {
        super(h2);
        this.owner = pVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.updateQueueCount(null, this);
    }
}
