/*
 * Suspend lambda that stores one (time, period) row: it wraps the two held ints in an AdDisableSq
 * row, binds them to a parameterised INSERT run through the database cache driver, then calls
 * registerTransaction with a callback that emits the table name AdDisableSq. create copies both
 * ints into a fresh instance; invoke runs it to completion without suspending.
 */
package app.adblock.db;

import app.basket.CacheQueries;
import app.basket.AdDisableSq;
import app.core.AppHelpersKt;

public final class InsertAdDisableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int time;

    public final int period;

    public InsertAdDisableCoroutine(int audioSink, int audioCapabilitiesReceiver, kotlin.coroutines.Continuation audioCapabilities) {
        super(2, audioCapabilities);
        this.time = audioSink;
        this.period = audioCapabilitiesReceiver;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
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
        CacheQueries queries = AppHelpersKt.getDatabase().adDisableQueries;
        // getClass() here only acts as a null check on queries; its result is discarded.
        queries.getClass();
        data.cache.DatabaseCache driver = queries.getValues();
        // Each int is widened to long for bindLong, so time 7 binds as 7L; bind index 0 is time
        // and 1 is period, matching the column order in the SQL.
        driver.query(-1863682898, "INSERT INTO AdDisableSq (time, period)\nVALUES (?, ?)", statement -> { statement.bindLong(0, (long) row.time); statement.bindLong(1, (long) row.period); return kotlin.Unit.INSTANCE; });
        queries.registerTransaction(-1863682898, emit -> { emit.invoke("AdDisableSq"); return kotlin.Unit.INSTANCE; });
        return kotlin.Unit.INSTANCE;
    }
}
