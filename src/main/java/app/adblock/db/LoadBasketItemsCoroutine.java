package app.adblock.db;

import app.basket.KeyValue;
import app.core.AppHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads every key-value row and maps it to a KeyValueEntry with the same key and value, in query
 * order. An empty table yields an empty list.
 */
public final class LoadBasketItemsCoroutine extends bi.i implements ki.e {

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; every copy is built with 2 for the base class.
        return new LoadBasketItemsCoroutine(2, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((LoadBasketItemsCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        Iterable audioCapabilitiesReceiver = (Iterable) AppHelpersKt.getDatabase().keyValueQueries.selectAll().b();
        ArrayList arrayList = new ArrayList(wh.t.W(audioCapabilitiesReceiver, 10));
        Iterator mSurface = audioCapabilitiesReceiver.iterator();
        while (mSurface.hasNext()) {
            KeyValue keyValue = (KeyValue) mSurface.next();
            arrayList.add(new KeyValueEntry(keyValue.key, keyValue.value));
        }
        return arrayList;
    }

    public LoadBasketItemsCoroutine(int audioCapabilities, zh.c audioSink) {
        super(audioCapabilities, audioSink);
    }
}
