/*
 * A suspend lambda that turns each Boolean it receives into the SplashViewModel2 state, storing
 * the opposite flag as toClose. invoke creates a new instance with the value and runs the body at
 * once. The body cannot suspend, so Unit comes back every time.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;
    public final SplashViewModel2 owner;

    public ToggleCloseCoroutine(SplashViewModel2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ToggleCloseCoroutine coroutine = new ToggleCloseCoroutine(owner, continuation);
        // Unboxing here throws on a null value.
        coroutine.visible = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ToggleCloseCoroutine coroutine = (ToggleCloseCoroutine) create((Boolean) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean visible = this.visible;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow state = owner.state;
        Object current;
        // The flag is inverted: a visible value of true stores toClose false, and false stores
        // true. The loop repeats only when the state changed between the read and compareAndSet.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, new ToCloseState(!visible)));
        return Unit.INSTANCE;
    }
}
