/*
 * Suspend lambda that reads every row through basketDiscountQueries.queryAsc, converts each with
 * BasketDiscountRowsKt.toBasketDiscount, and returns the results in an ArrayList in query order.
 * No fields are kept, so create only builds a new instance and invokeSuspend never suspends.
 */
package app.adblock.db;

import app.basket.BasketDiscountRow;
import app.core.AppHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        // The 2 is the arity handed to SuspendLambda, matching the scope-and-continuation invoke.
        return new LoadItemsCoroutine(2, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((LoadItemsCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        Iterable audioCapabilitiesReceiver = (Iterable) AppHelpersKt.getDatabase().basketDiscountQueries.queryAsc().executeAsList();
        ArrayList arrayList = new ArrayList();
        Iterator mSurface = audioCapabilitiesReceiver.iterator();
        while (mSurface.hasNext()) {
            arrayList.add(BasketDiscountRowsKt.toBasketDiscount((BasketDiscountRow) mSurface.next()));
        }
        // An empty query result gives an empty list.
        return arrayList;
    }

    public LoadItemsCoroutine(int audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        super(audioCapabilities, audioSink);
    }
}
