/*
 * Suspend lambda that reads BasketCustomSQ rows through queryAsc and turns each into a
 * BasketCustom, returning them as a list in query order. The stored integer flag becomes a boolean
 * on the way. It holds no state; create builds a fresh instance and invokeSuspend completes
 * without suspending.
 */
package app.adblock.db;

import app.basket.BasketCustomRow;
import app.core.AppHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadBasketsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new LoadBasketsCoroutine(2, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((LoadBasketsCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        Iterable audioCapabilitiesReceiver = (Iterable) AppHelpersKt.getDatabase().basketCustomQueries.queryAsc().executeAsList();
        // 10 is only the list's starting capacity; more rows make it grow, and it doesn't limit
        // the result.
        int audioCapabilities2 = 10;
        ArrayList arrayList = new ArrayList(audioCapabilities2);
        Iterator mSurface = audioCapabilitiesReceiver.iterator();
        while (mSurface.hasNext()) {
            BasketCustomRow audioCapabilitiesReceiver2 = (BasketCustomRow) mSurface.next();
            int id = audioCapabilitiesReceiver2.id;
            int time = audioCapabilitiesReceiver2.time;
            int sort = audioCapabilitiesReceiver2.sort;
            // Only values above zero count as checked: 1 gives true, while 0 or a negative value
            // gives false.
            boolean z =  (audioCapabilitiesReceiver2.isChecked > 0) ? true : false;
            String text = audioCapabilitiesReceiver2.text;
            // Constructor order is id, time, text, sort, flag, which differs from the order the
            // values are read above.
            BasketCustom basketCustom = new BasketCustom(id, time, text, sort, z);
            arrayList.add(basketCustom);
        }
        return arrayList;
    }

    public LoadBasketsCoroutine(int audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        super(audioCapabilities, audioSink);
    }
}
