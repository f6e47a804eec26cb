package app.adblock.db;

import addisable.AdDisableQueries;
import app.basket.AdDisableSq;
import app.core.AppHelpersKt;
import app.dispatch2.ActionDispatcher;
import models.TableNotifier;

/**
 * Inserts one AdDisableSq row built from the captured time and period.
 */
public final class InsertAdDisableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final int time;

    public final int period;

    public InsertAdDisableCoroutine(int audioSink, int audioCapabilitiesReceiver, kotlin.coroutines.Continuation audioCapabilities) {
        super(2, audioCapabilities);
        this.time = audioSink;
        this.period = audioCapabilitiesReceiver;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        // The first argument is ignored; each copy keeps time and period and gets the new
        // completion.
        return new InsertAdDisableCoroutine(this.time, this.period, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((InsertAdDisableCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        int audioSink = this.time;
        int audioCapabilitiesReceiver = this.period;
        kotlin.coroutines.intrinsics.CoroutineSingletons audioCapabilitiesReceiver2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        AdDisableSq row = new AdDisableSq(audioSink, audioCapabilitiesReceiver);
        AdDisableQueries queries = AppHelpersKt.getDatabase().adDisableQueries;
        queries.getClass();
        f0.k_2 driver = (f0.k_2) queries.b;
        // The same statement identifier is passed to i() below.
        driver.a(-1863682898, "INSERT INTO AdDisableSq (time, period)\nVALUES (?, ?)", new ActionDispatcher(20, queries, row));
        // Listeners are notified only after the insert call returns, so they see the new row.
        queries.i(-1863682898, new TableNotifier(15));
        return kotlin.Unit.INSTANCE;
    }
}
