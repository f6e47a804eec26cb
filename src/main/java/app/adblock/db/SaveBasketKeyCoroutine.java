/*
 * Suspend lambda that saves or removes one key-value pair: a non-null value is written with
 * insertOrReplace as a KeyValue, while a null value deletes the key through deleteByKey. create
 * copies both strings into a fresh instance and invoke runs it to completion without suspending.
 */
package app.adblock.db;

import app.basket.KeyValue;
import app.core.AppHelpersKt;

public final class SaveBasketKeyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String value;

    public final String key;

    /**
     * Value comes before key here, so new SaveBasketKeyCoroutine("v", "k", c) stores key "k" with
     * value "v".
     */
    public SaveBasketKeyCoroutine(String audioCapabilities, String audioSink, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.value = audioCapabilities;
        this.key = audioSink;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new SaveBasketKeyCoroutine(this.value, this.key, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SaveBasketKeyCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        // Both fields are read into locals before the branch; the delete path uses only the key.
        String audioCapabilities2 = this.key;
        String audioCapabilitiesReceiver = this.value;
        // A missing value removes the key.
        if (audioCapabilitiesReceiver != null) {
            AppHelpersKt.getDatabase().keyValueQueries.insertOrReplace(new KeyValue(audioCapabilities2, audioCapabilitiesReceiver));
        } else {
            AppHelpersKt.getDatabase().keyValueQueries.deleteByKey(audioCapabilities2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
