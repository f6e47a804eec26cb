/*
 * Suspend lambda that sets is_checked on every row of BasketCustomSQ to the held flag, stored as 1
 * or 0, then calls registerTransaction with a callback emitting the table name. create copies the
 * flag into a fresh instance and invoke runs it without suspending.
 */
package app.adblock.db;

import app.basket.CacheQueries;
import app.basket.SingleIntBinder;
import app.core.AppHelpersKt;

public final class SetAllBasketsCheckedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final boolean checked;

    public SetAllBasketsCheckedCoroutine(boolean audioCapabilities, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.checked = audioCapabilities;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new SetAllBasketsCheckedCoroutine(this.checked, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SetAllBasketsCheckedCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        CacheQueries audioSink2 = AppHelpersKt.getDatabase().basketCustomQueries;
        // There is no WHERE clause, so every row gets the same flag; with checked false, each
        // is_checked becomes 0.
        audioSink2.getValues().query(862211696, "UPDATE BasketCustomSQ\nSET is_checked=?", new SingleIntBinder(audioSink2, this.checked ? 1 : 0, 1));
        // The identifier matches the one given to query just above.
        audioSink2.registerTransaction(862211696, emit -> { emit.invoke("BasketCustomSQ"); return kotlin.Unit.INSTANCE; });
        return kotlin.Unit.INSTANCE;
    }
}
