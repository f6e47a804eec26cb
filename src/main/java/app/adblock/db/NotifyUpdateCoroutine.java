package app.adblock.db;

import app.basket.DispatchLambda;
import app.core.AppHelpersKt;
import app.di.FileUtils;
import app.discount.DiscountUi;

/**
 * Runs one DispatchLambda of kind 8 over the held DiscountUi and InsertData inside
 * FileUtils.inTransaction.
 */
public final class NotifyUpdateCoroutine extends bi.i implements ki.e {

    public final InsertData audioCapabilities;

    public final DiscountUi audioCapabilitiesReceiver;

    /**
     * The constructor takes (DiscountUi, InsertData, completion), the reverse of the field
     * declaration order.
     */
    public NotifyUpdateCoroutine(DiscountUi audioSink, InsertData audioCapabilities, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.audioCapabilitiesReceiver = audioSink;
        this.audioCapabilities = audioCapabilities;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; each copy keeps both held objects.
        return new NotifyUpdateCoroutine(this.audioCapabilitiesReceiver, this.audioCapabilities, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((NotifyUpdateCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        FileUtils.inTransaction(AppHelpersKt.getDatabase(), new DispatchLambda(8, this.audioCapabilitiesReceiver, this.audioCapabilities));
        return vh.b0_2.a;
    }
}
