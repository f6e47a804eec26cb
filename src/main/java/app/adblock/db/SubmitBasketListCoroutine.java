package app.adblock.db;

import app.core.AppHelpersKt;
import app.di.FileUtils;

import java.util.ArrayList;

import unnamed.DispatchingFunction;

/**
 * Passes the whole list, with kind 26, to a DispatchingFunction that runs inside
 * FileUtils.inTransaction on the app database.
 */
public final class SubmitBasketListCoroutine extends bi.i implements ki.e {

    public final ArrayList items;

    public SubmitBasketListCoroutine(ArrayList audioCapabilities, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        // The list is kept by reference, and create shares it with every copy. Changes made by the
        // caller before the coroutine runs are seen.
        this.items = audioCapabilities;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        return new SubmitBasketListCoroutine(this.items, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SubmitBasketListCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        ArrayList audioCapabilitiesReceiver = this.items;
        FileUtils.inTransaction(AppHelpersKt.getDatabase(), new DispatchingFunction(audioCapabilitiesReceiver, 26));
        return vh.b0_2.a;
    }
}
