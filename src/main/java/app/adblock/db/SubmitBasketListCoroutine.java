/*
 * Suspend lambda that holds a list and, when run, opens a transaction on the shared database whose
 * body passes that list to BasketCustomSortKt.saveBasketCustomSort. create hands the same list to
 * a fresh instance; invoke runs it at once and returns Unit.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.di.FileUtils;

import java.util.ArrayList;


public final class SubmitBasketListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ArrayList items;

    public SubmitBasketListCoroutine(ArrayList audioCapabilities, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.items = audioCapabilities;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new SubmitBasketListCoroutine(this.items, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SubmitBasketListCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        // The transaction lambda captures this same list object, not a copy.
        ArrayList audioCapabilitiesReceiver = this.items;
        // The transaction argument t is ignored; only the list reaches saveBasketCustomSort.
        AppHelpersKt.getDatabase().transaction(t -> { BasketCustomSortKt.saveBasketCustomSort(audioCapabilitiesReceiver); return kotlin.Unit.INSTANCE; });
        return kotlin.Unit.INSTANCE;
    }
}
