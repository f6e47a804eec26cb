/*
 * Suspend lambda that reads every row through keyValueQueries.selectAll and returns a new
 * ArrayList of KeyValueEntry, one per KeyValue, carrying its key and value in query order. It
 * keeps no fields, so create only makes a fresh instance and invokeSuspend returns without
 * suspending.
 */
package app.adblock.db;

import app.basket.KeyValue;
import app.core.AppHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadBasketItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        // The 2 passed up is the arity of this lambda, which takes scope and continuation.
        return new LoadBasketItemsCoroutine(2, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((LoadBasketItemsCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        Iterable audioCapabilitiesReceiver = (Iterable) AppHelpersKt.getDatabase().keyValueQueries.selectAll().executeAsList();
        ArrayList arrayList = new ArrayList();
        Iterator mSurface = audioCapabilitiesReceiver.iterator();
        while (mSurface.hasNext()) {
            KeyValue keyValue = (KeyValue) mSurface.next();
            arrayList.add(new KeyValueEntry(keyValue.getKey(), keyValue.getValue()));
        }
        // With no stored rows the result is an empty list rather than null.
        return arrayList;
    }

    public LoadBasketItemsCoroutine(int audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        super(audioCapabilities, audioSink);
    }
}
