/*
 * A suspend lambda that writes each String it receives into the ad-disable part of the
 * AdsViewModel's ScreenState, keeping the auth, loading and cards-cache parts as they are. invoke
 * copies itself with the value and runs the body at once. The body has no suspension point, so the
 * result is always Unit.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class QueryStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;
    public final AdsViewModel owner;

    public QueryStateUpdater(AdsViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object query, Continuation continuation) {
        QueryStateUpdater updater = new QueryStateUpdater(owner, continuation);
        updater.query = query;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a String or null; anything else fails this cast before the state is
        // touched.
        QueryStateUpdater updater = (QueryStateUpdater) create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String query = (String) this.query;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // copy starts from the value just read, so a concurrent change to the other three parts is
        // kept rather than overwritten.
        MutableStateFlow state = owner.adsState;
        Object value;
        // Retry until the query is written into the current state
        while (!state.compareAndSet(value = state.getValue(), ((ScreenState) value).copy(((ScreenState) value).getAuthUi(), ((ScreenState) value).getLoadingUi(), query, ((ScreenState) value).getCardsCache()))) {}
        return Unit.INSTANCE;
    }
}
