package net.cytalix;

import continuation.Continuation2;
import coroutine.CoroutineSingletons;
import kotlin.Unit;
import functions.Function2;
import io.ktor.utils.io.t;
import results.ResultKt;
import suspending.SuspendLambda;

/**
 * Two-argument suspend lambda. It yields true when the received value is non-null, and otherwise
 * returns whatever channel.e() gives.
 */
public final class HasContentCheck extends SuspendLambda implements Function2 {
    public Object value;
    public final t channel;

    public HasContentCheck(t channel, Continuation2 completion) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 completion) {
        HasContentCheck check = new HasContentCheck(this.channel, completion);
        check.value = value;
        return check;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Every invoke builds a fresh copy through create, so repeated calls never share a stored
        // value.
        return ((HasContentCheck) this.create(value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object current = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any check is made. This body returns right away and
        // never suspends.
        ResultKt.throwOnFailure(result);
        // channel.e() is only called when value is null.
        return current != null || this.channel.e();
    }
}
