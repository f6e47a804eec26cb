/*
 * A suspend lambda that takes each Boolean sent to it and sets the PinnedCompaniesViewModel's
 * pinned flow to a PinnedState with that flag. invoke builds a new instance holding the value and
 * runs the body at once. The body has no suspension point, so invoke returns Unit every time.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PinnedUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean pinned;
    public final PinnedCompaniesViewModel owner;

    public PinnedUpdateCoroutine(PinnedCompaniesViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PinnedUpdateCoroutine coroutine = new PinnedUpdateCoroutine(owner, continuation);
        // A null value throws here when it is unboxed into the boolean field.
        coroutine.pinned = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PinnedUpdateCoroutine coroutine = (PinnedUpdateCoroutine) create((Boolean) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean pinned = this.pinned;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow pinnedFlow = owner.pinnedFlow;
        Object current;
        // The old value is read only for compareAndSet and does not shape the new state; the loop
        // repeats only when another writer changed the flow in between.
        do {
            current = pinnedFlow.getValue();
        } while (!pinnedFlow.compareAndSet(current, new PinnedState(pinned)));
        return Unit.INSTANCE;
    }
}
