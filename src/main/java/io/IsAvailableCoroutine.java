/*
 * Two-argument suspend lambda that answers whether something is available. It yields true when its
 * first argument is non-null, and otherwise the result of the reader's e() call. Each invoke
 * builds a fresh copy through create, so a value stored for one call never leaks into another, and
 * the body finishes without suspending.
 */
package io;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.ktor.utils.io.t;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IsAvailableCoroutine extends SuspendLambda implements Function2 {

    public Object value;

    public final t reader;

    public IsAvailableCoroutine(t reader, Continuation continuation) {
        super(2, continuation);
        this.reader = reader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The reader is shared with the new instance, but the value is set only on the new
        // instance.
        IsAvailableCoroutine coroutine = new IsAvailableCoroutine(reader, continuation);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((IsAvailableCoroutine) this.create(result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = this.value;
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Short-circuits, so e() runs only when value is null; the boolean is boxed as the
        // lambda's result.
        return value != null || this.reader.e();
    }

}
