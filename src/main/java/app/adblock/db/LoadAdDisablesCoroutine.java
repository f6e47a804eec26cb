/*
 * Suspend lambda that reads every AdDisableSq row through queryAll on the shared database and
 * returns a new ArrayList of AdDisableDb, copying time and period from each row in the order the
 * query yields them. It holds no state, so create just builds a fresh instance, and invokeSuspend
 * finishes without suspending.
 */
package app.adblock.db;

import app.basket.AdDisableSq;
import app.core.AppHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadAdDisablesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        // The 2 is the lambda's arity, matching the two-argument invoke.
        return new LoadAdDisablesCoroutine(2, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((LoadAdDisablesCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        Iterable audioCapabilitiesReceiver = (Iterable) AppHelpersKt.getDatabase().adDisableQueries.queryAll().executeAsList();
        ArrayList arrayList = new ArrayList();
        Iterator mSurface = audioCapabilitiesReceiver.iterator();
        while (mSurface.hasNext()) {
            AdDisableSq adDisableSq = (AdDisableSq) mSurface.next();
            arrayList.add(new AdDisableDb(adDisableSq.time, adDisableSq.period));
        }
        // An empty table gives an empty list, never null.
        return arrayList;
    }

    public LoadAdDisablesCoroutine(int audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        super(audioCapabilities, audioSink);
    }
}
