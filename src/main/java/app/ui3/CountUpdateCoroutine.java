/*
 * Collector for Integer values that writes each one into the user-id slot of the owner's
 * ProfileState. Auth data, notification settings and the last flag are copied unchanged from the
 * current state.
 */
package app.ui3;

import app.discount.AuthData;
import app.discount.NotifEnabled;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CountUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object count;
    public final FeedViewModel owner;

    public CountUpdateCoroutine(FeedViewModel fVar, Continuation yVar) {
        super(2, yVar);
        this.owner = fVar;
    }

    @Override
    public final Continuation create(Object obj, Continuation yVar) {
        CountUpdateCoroutine jVar = new CountUpdateCoroutine(this.owner, yVar);
        // Keeps the emitted Integer for invokeSuspend; it may be null.
        jVar.count = obj;
        return jVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountUpdateCoroutine) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num = (Integer) this.count;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableStateFlow b = this.owner.stateFlow;
        Object value;
        // Rereads and rebuilds the state until compareAndSet succeeds, so a write made by another
        // collector in between is kept rather than overwritten.
        while (!b.compareAndSet(value = b.getValue(), new ProfileState(num, ((ProfileState) value).getAuthData(), ((ProfileState) value).getNotifEnabled(), ((ProfileState) value).getNorsaRaEnabled()))) {
        }
        return Unit.INSTANCE;
    }
}
