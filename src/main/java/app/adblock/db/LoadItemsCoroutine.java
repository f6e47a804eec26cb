package app.adblock.db;

import app.basket.BasketDiscountRow;
import app.core.AppHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maps every BasketDiscountRow through d_2.f and keeps query order. An empty table yields an empty
 * list.
 */
public final class LoadItemsCoroutine extends bi.i implements ki.e {

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; every copy is built with 2 for the base class.
        return new LoadItemsCoroutine(2, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((LoadItemsCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        Iterable audioCapabilitiesReceiver = (Iterable) AppHelpersKt.getDatabase().basketDiscountQueries.selectAll().b();
        // The list is sized up front from W with 10 as its second argument.
        ArrayList arrayList = new ArrayList(wh.t.W(audioCapabilitiesReceiver, 10));
        Iterator mSurface = audioCapabilitiesReceiver.iterator();
        while (mSurface.hasNext()) {
            arrayList.add(com.bumptech.glide.d_2.f((BasketDiscountRow) mSurface.next()));
        }
        return arrayList;
    }

    public LoadItemsCoroutine(int audioCapabilities, zh.c audioSink) {
        super(audioCapabilities, audioSink);
    }
}
