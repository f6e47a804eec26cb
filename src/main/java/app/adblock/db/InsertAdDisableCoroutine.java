package app.adblock.db;

import addisable.AdDisableQueries;
import app.basket.AdDisableSq;
import app.core.AppHelpersKt;
import app.dispatch2.ActionDispatcher;
import models.TableNotifier;

/**
 * Inserts one AdDisableSq row built from the captured time and period.
 */
public final class InsertAdDisableCoroutine extends bi.i implements ki.e {

    public final int time;

    public final int period;

    public InsertAdDisableCoroutine(int audioSink, int audioCapabilitiesReceiver, zh.c audioCapabilities) {
        super(2, audioCapabilities);
        this.time = audioSink;
        this.period = audioCapabilitiesReceiver;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; each copy keeps time and period and gets the new
        // completion.
        return new InsertAdDisableCoroutine(this.time, this.period, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((InsertAdDisableCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        int audioSink = this.time;
        int audioCapabilitiesReceiver = this.period;
        ai.a_2 audioCapabilitiesReceiver2 = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        AdDisableSq row = new AdDisableSq(audioSink, audioCapabilitiesReceiver);
        AdDisableQueries queries = AppHelpersKt.getDatabase().adDisableQueries;
        queries.getClass();
        f0.k_2 driver = (f0.k_2) queries.b;
        // The same statement identifier is passed to i() below.
        driver.a(-1863682898, "INSERT INTO AdDisableSq (time, period)\nVALUES (?, ?)", new ActionDispatcher(20, queries, row));
        // Listeners are notified only after the insert call returns, so they see the new row.
        queries.i(-1863682898, new TableNotifier(15));
        return vh.b0_2.a;
    }
}
