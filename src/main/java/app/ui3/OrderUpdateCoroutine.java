/*
 * Collector for NotifEnabled values, fed in FeedViewModel by the combined boolean flows. It
 * replaces only the notification slot of the owner's ProfileState and keeps user id, auth data and
 * the last flag as they are.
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

public final class OrderUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object notifEnabled;
    public final FeedViewModel owner;

    public OrderUpdateCoroutine(FeedViewModel fVar, Continuation yVar) {
        super(2, yVar);
        this.owner = fVar;
    }

    @Override
    public final Continuation create(Object obj, Continuation yVar) {
        OrderUpdateCoroutine iVar = new OrderUpdateCoroutine(this.owner, yVar);
        // Keeps the emitted value for invokeSuspend; it may be null.
        iVar.notifEnabled = obj;
        return iVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrderUpdateCoroutine) create((NotifEnabled) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NotifEnabled bVar = (NotifEnabled) this.notifEnabled;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableStateFlow b = this.owner.stateFlow;
        Object value;
        // The new state is built from the value read in the same pass, so a retry after a lost
        // compareAndSet picks up any slot another collector changed meanwhile.
        while (!b.compareAndSet(value = b.getValue(), new ProfileState(((ProfileState) value).getUserId(), ((ProfileState) value).getAuthData(), bVar, ((ProfileState) value).getNorsaRaEnabled()))) {
        }
        return Unit.INSTANCE;
    }
}
