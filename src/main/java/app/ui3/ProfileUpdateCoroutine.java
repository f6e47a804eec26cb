/*
 * Collector for AuthData values that replaces only the auth slot of the owner's ProfileState. User
 * id, notification settings and the last flag are copied from the current state.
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

public final class ProfileUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object authData;
    public final FeedViewModel owner;

    public ProfileUpdateCoroutine(FeedViewModel fVar, Continuation yVar) {
        super(2, yVar);
        this.owner = fVar;
    }

    @Override
    public final Continuation create(Object obj, Continuation yVar) {
        ProfileUpdateCoroutine hVar = new ProfileUpdateCoroutine(this.owner, yVar);
        // Keeps the emitted AuthData for invokeSuspend; a null value is stored as null in the
        // state.
        hVar.authData = obj;
        return hVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileUpdateCoroutine) create((AuthData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AuthData data = (AuthData) this.authData;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableStateFlow b = this.owner.stateFlow;
        Object value;
        // Rebuilds from each freshly read state until compareAndSet succeeds, so concurrent writes
        // to the other slots are not lost.
        while (!b.compareAndSet(value = b.getValue(), new ProfileState(((ProfileState) value).getUserId(), data, ((ProfileState) value).getNotifEnabled(), ((ProfileState) value).getNorsaRaEnabled()))) {
        }
        return Unit.INSTANCE;
    }
}
