/*
 * Suspend lambda that holds a DiscountUi and an InsertData and, when run, opens a transaction on
 * the shared database whose body calls BasketDiscountWritesKt.addToBasket with both. create passes
 * the pair into a fresh instance; invoke runs it straight through and returns Unit.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.di.FileUtils;
import app.discount.DiscountUi;

public final class NotifyUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final InsertData audioCapabilities;

    public final DiscountUi audioCapabilitiesReceiver;

    /**
     * The DiscountUi comes first and the InsertData second; the field names don't follow that
     * order, so create passes the fields back in constructor order.
     */
    public NotifyUpdateCoroutine(DiscountUi audioSink, InsertData audioCapabilities, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.audioCapabilitiesReceiver = audioSink;
        this.audioCapabilities = audioCapabilities;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new NotifyUpdateCoroutine(this.audioCapabilitiesReceiver, this.audioCapabilities, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((NotifyUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        // addToBasket runs inside the transaction lambda, so it executes only when transaction
        // invokes that lambda; the transaction argument t is ignored.
        AppHelpersKt.getDatabase().transaction(t -> { BasketDiscountWritesKt.addToBasket(this.audioCapabilitiesReceiver, this.audioCapabilities); return kotlin.Unit.INSTANCE; });
        return kotlin.Unit.INSTANCE;
    }
}
