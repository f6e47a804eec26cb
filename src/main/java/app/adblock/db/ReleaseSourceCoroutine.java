package app.adblock.db;

import app.discount.DiscountUi;

/**
 * Each run passes the held DiscountUi to d_2.g once.
 */
public final class ReleaseSourceCoroutine extends bi.i implements ki.e {

    public final DiscountUi audioCapabilities;

    public ReleaseSourceCoroutine(DiscountUi audioSink, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.audioCapabilities = audioSink;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; each copy holds the same DiscountUi instance.
        return new ReleaseSourceCoroutine(this.audioCapabilities, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((ReleaseSourceCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        com.bumptech.glide.d_2.g(this.audioCapabilities);
        return vh.b0_2.a;
    }
}
