/*
 * Suspend lambda that holds one DiscountUi and, when run, passes it to
 * BasketDiscountWritesKt.refreshBasketDiscount. create copies the reference into a fresh instance
 * and invoke runs it at once, returning Unit without suspending.
 */
package app.adblock.db;

import app.discount.DiscountUi;

public final class ReleaseSourceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DiscountUi audioCapabilities;

    public ReleaseSourceCoroutine(DiscountUi audioSink, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.audioCapabilities = audioSink;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new ReleaseSourceCoroutine(this.audioCapabilities, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((ReleaseSourceCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        // Unlike NotifyUpdateCoroutine, this call is not wrapped in getDatabase().transaction
        // here.
        BasketDiscountWritesKt.refreshBasketDiscount(this.audioCapabilities);
        return kotlin.Unit.INSTANCE;
    }
}
