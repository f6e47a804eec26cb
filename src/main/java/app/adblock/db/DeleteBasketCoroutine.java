/*
 * Suspend lambda that deletes the BasketCustomSQ row whose id matches the held BasketCustom, then
 * calls registerTransaction with a callback that emits the table name. create copies the basket
 * into a fresh instance, and invoke runs it to completion without suspending.
 */
package app.adblock.db;

import app.basket.CacheQueries;
import app.basket.SingleIntBinder;
import app.core.AppHelpersKt;

public final class DeleteBasketCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BasketCustom basket;

    public DeleteBasketCoroutine(BasketCustom audioCapabilities, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.basket = audioCapabilities;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new DeleteBasketCoroutine(this.basket, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((DeleteBasketCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioCapabilitiesReceiver = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        CacheQueries queries = AppHelpersKt.getDatabase().basketCustomQueries;
        // Only the id is read from the basket, so its other fields play no part in which row is
        // removed.
        int id = this.basket.id;
        // The identifier given to query here is repeated in the registerTransaction call below.
        queries.getValues().query(-2145599506, "DELETE FROM BasketCustomSQ\nWHERE id=?", new SingleIntBinder(queries, id, 0));
        // The callback only emits the table name BasketCustomSQ; it runs after the delete, in the
        // same call.
        queries.registerTransaction(-2145599506, emit -> { emit.invoke("BasketCustomSQ"); return kotlin.Unit.INSTANCE; });
        return kotlin.Unit.INSTANCE;
    }
}
