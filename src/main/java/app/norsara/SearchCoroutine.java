/*
 * Coroutine body carrying a search query string; invoke builds a fresh instance for each call and
 * runs it once, completing with Unit without suspending.
 */
package app.norsara;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.ApiClient;
import app.remote.flow.AuthApiHolder;
import app.remote.flow.SearchedNewsFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class SearchCoroutine extends SuspendLambda implements Function2 {
    public final String $query;

    public SearchCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchCoroutine(this.$query, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown here before the body runs.
        kotlin.ResultKt.throwOnFailure(obj);
        ApiClient service = AuthApiHolder.service;
        new SearchedNewsFlow(this.$query, null);
        return Unit.INSTANCE;
    }
}
