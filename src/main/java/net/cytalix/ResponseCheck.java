/*
 * Suspending predicate that reports whether the BodyContent it receives is non-null. It is built
 * as a two-argument lambda: create makes a fresh instance holding the value, and invoke runs that
 * instance at once.
 */
package net.cytalix;

import content.body.BodyContent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResponseCheck extends SuspendLambda implements Function2 {
    public Object value;

    public ResponseCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The arity is fixed at 2 here, whatever arity the current instance was built with.
        ResponseCheck check = new ResponseCheck(2, completion);
        check.value = value;
        return check;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // This cast throws ClassCastException if the first argument is not a BodyContent. A null
        // argument passes the cast and yields false.
        return ((ResponseCheck) this.create((BodyContent) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        BodyContent it = (BodyContent) this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return it != null;
    }
}
