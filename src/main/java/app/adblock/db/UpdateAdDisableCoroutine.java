/*
 * Suspend lambda that writes a BasketCustomSQ row through basketCustomQueries.insertBasketCustom
 * using the held time, sort, flag and text. create copies all four values into a fresh instance,
 * and invoke runs it to completion without suspending.
 */
package app.adblock.db;

import app.basket.CacheQueries;
import app.core.AppHelpersKt;

public final class UpdateAdDisableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int time;

    public final int sort;

    public final boolean isChecked;

    public final String text;

    /**
     * Parameter order is time, sort, flag, text, then the parent continuation; create passes the
     * fields back in that same order.
     */
    public UpdateAdDisableCoroutine(int audioSink, int audioCapabilitiesReceiver, boolean audioCapabilities, String audioCapabilities2, kotlin.coroutines.Continuation audioSink2) {
        super(2, audioSink2);
        this.time = audioSink;
        this.sort = audioCapabilitiesReceiver;
        this.isChecked = audioCapabilities;
        this.text = audioCapabilities2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new UpdateAdDisableCoroutine(this.time, this.sort, this.isChecked, this.text, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((UpdateAdDisableCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        int audioSink = this.time;
        int audioCapabilitiesReceiver = this.sort;
        boolean audioCapabilities2 = this.isChecked;
        String audioSink2 = this.text;
        kotlin.coroutines.intrinsics.CoroutineSingletons audioCapabilitiesReceiver2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        CacheQueries audioSink22 = AppHelpersKt.getDatabase().basketCustomQueries;
        // The flag goes in as an int, true as 1 and false as 0, which LoadBasketsCoroutine reads
        // back as checked only when above zero.
        audioSink22.insertBasketCustom(audioSink, audioCapabilitiesReceiver, audioCapabilities2 ? 1 : 0, audioSink2);
        return kotlin.Unit.INSTANCE;
    }
}
