/*
 * Suspend lambda that sets is_checked, as 1 or 0, on the single BasketCustomSQ row whose id equals
 * the held basket's id, then calls registerTransaction with a callback emitting the table name.
 * create copies basket and flag into a new instance; invoke runs it without suspending.
 */
package app.adblock.db;

import app.basket.CacheQueries;
import app.basket.DiscountPairBinder;
import app.core.AppHelpersKt;

public final class SetBasketCheckedByIdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BasketCustom basket;

    public final boolean checked;

    public SetBasketCheckedByIdCoroutine(BasketCustom audioCapabilities, boolean audioSink, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.basket = audioCapabilities;
        this.checked = audioSink;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new SetBasketCheckedByIdCoroutine(this.basket, this.checked, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SetBasketCheckedByIdCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        CacheQueries audioCapabilities2 = AppHelpersKt.getDatabase().basketCustomQueries;
        // Only the basket's id is used; its own checked field is not consulted, the held flag
        // decides.
        int id = this.basket.id;
        // The binder receives the flag before the id, the same order as the two placeholders in
        // the SQL; checked true on id 4 sets is_checked=1 where id=4.
        audioCapabilities2.getValues().query(1634627953, "UPDATE BasketCustomSQ\nSET is_checked=?\nWHERE id=?", new DiscountPairBinder(audioCapabilities2, this.checked ? 1 : 0, id, 1));
        audioCapabilities2.registerTransaction(1634627953, emit -> { emit.invoke("BasketCustomSQ"); return kotlin.Unit.INSTANCE; });
        return kotlin.Unit.INSTANCE;
    }
}
