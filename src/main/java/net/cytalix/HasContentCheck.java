/*
 * Suspending two-argument lambda that reports whether content is present. It yields true when the
 * value it was created with is non-null, and otherwise yields the result of the channel's e().
 * create builds a fresh instance for each call that shares the same channel, and invoke runs that
 * instance at once.
 */
package net.cytalix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import io.ktor.utils.io.t;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HasContentCheck extends SuspendLambda implements Function2 {
    public Object value;
    public final t channel;

    public HasContentCheck(t channel, Continuation completion) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        HasContentCheck check = new HasContentCheck(this.channel, completion);
        check.value = value;
        return check;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((HasContentCheck) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object current = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any check runs.
        ResultKt.throwOnFailure(result);
        // The || short-circuits, so e() is called only when value is null.
        return current != null || this.channel.e();
    }
}
