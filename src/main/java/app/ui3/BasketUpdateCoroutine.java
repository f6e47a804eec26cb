/*
 * A suspend lambda that takes each emitted basket list and replaces the basket view model's state
 * with a BasketState2 built from it. invoke creates a new copy bound to the list and runs its body
 * at once. The body never suspends, so the result is always Unit.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BasketUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list given to create; invokeSuspend reads it once.
     */
    public Object names;
    public final BasketViewModel owner;

    public BasketUpdateCoroutine(BasketViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object names, Continuation continuation) {
        BasketUpdateCoroutine coroutine = new BasketUpdateCoroutine(owner, continuation);
        coroutine.names = names;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        BasketUpdateCoroutine coroutine = (BasketUpdateCoroutine) create((List) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List names = (List) this.names;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow basket = owner.basket;
        Object current;
        ArrayList list;
        // The new state depends only on the incoming list, not on the old state. The loop repeats
        // only if another writer changed the flow in between, and each retry runs markFirstItems
        // over the names again.
        do {
            current = basket.getValue();
            list = FeedUtilsKt.markFirstItems(names);
        } while (!basket.compareAndSet(current, new BasketState2(list)));
        return Unit.INSTANCE;
    }
}
