/*
 * Suspend lambda that writes a YandexAdBannerData into a Compose MutableState. Each invoke creates
 * a fresh copy holding the given value, runs it at once and sets the state to that value, without
 * ever suspending.
 */
package recompose;

import androidx.compose.runtime.MutableState;

import app.ads.YandexAdBannerData;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final MutableState state;

    public StateUpdateCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.state, continuation);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // The first argument is cast here, so a non-null value of another type fails with
        // ClassCastException before the state is touched, while null passes the cast.
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) this.create((YandexAdBannerData) result, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped and Unit is returned; the body always returns
        // Unit and never suspends, so nothing is lost.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        YandexAdBannerData data = (YandexAdBannerData) this.value;
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the state is written.
        ResultKt.throwOnFailure(result);

        state.setValue(data);

        return Unit.INSTANCE;
    }

}
