package app.adblock.db;

import app.basket.ParamBinder;
import app.core.AppHelpersKt;
import app.di.FileUtils;

/**
 * Hands the captured name, with kind 3, to a ParamBinder that runs inside FileUtils.inTransaction
 * on the app database.
 */
public final class ClearNamedCoroutine extends bi.i implements ki.e {

    public final String name;

    public ClearNamedCoroutine(String audioCapabilities, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.name = audioCapabilities;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; each copy keeps the same name.
        return new ClearNamedCoroutine(this.name, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((ClearNamedCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        FileUtils.inTransaction(AppHelpersKt.getDatabase(), new ParamBinder(this.name, 3));
        return vh.b0_2.a;
    }
}
