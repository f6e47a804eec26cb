/*
 * Keeps the saved locals and resume label of a suspended ArkhamRepository.loadCompanyMap call.
 * When resumed, it stores the result and calls loadCompanyMap again with 0 and itself.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
    public int count;
    public Object map;
    public int switchTo;
    public final ArkhamRepository owner;

    public CountContinuation(ArkhamRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object map) {
        this.map = map;
        // Flag the call as a resumption
        switchTo |= 0x80000000;
        return owner.loadCompanyMap(0, this);
    }
}
