package app.adblock.db;

import app.basket.KeyValue;
import app.core.AppHelpersKt;

/**
 * Stores or removes one key-value pair, depending on whether the value is null.
 */
public final class SaveBasketKeyCoroutine extends bi.i implements ki.e {

    public final String value;

    public final String key;

    /**
     * Arguments arrive as (value, key, completion), value first.
     */
    public SaveBasketKeyCoroutine(String audioCapabilities, String audioSink, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.value = audioCapabilities;
        this.key = audioSink;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; each copy keeps both the value and the key.
        return new SaveBasketKeyCoroutine(this.value, this.key, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SaveBasketKeyCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        String audioCapabilities2 = this.key;
        String audioCapabilitiesReceiver = this.value;
        // A missing value removes the key.
        if (audioCapabilitiesReceiver != null) {
            AppHelpersKt.getDatabase().keyValueQueries.insert(new KeyValue(audioCapabilities2, audioCapabilitiesReceiver));
        } else {
            // Deleting a key with no stored row changes nothing.
            AppHelpersKt.getDatabase().keyValueQueries.deleteByKey(audioCapabilities2);
        }
        return vh.b0_2.a;
    }
}
