/*
 * Keeps the resume label of a suspended ShopStateCollector.refreshItems call. When resumed, it
 * stores the result in load and calls refreshItems again with null and itself.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import unnamed.ShopStateCollector;

public final class LoadContinuation2 extends ContinuationImpl {
    public Object load;
    public int label;
    public final ShopStateCollector owner;

    public LoadContinuation2(ShopStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object load) {
        this.load = load;
        // Flag the call as a resumption
        label |= 0x80000000;
        return owner.refreshItems(null, this);
    }
}
