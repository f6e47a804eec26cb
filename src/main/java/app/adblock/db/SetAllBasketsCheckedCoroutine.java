package app.adblock.db;

import app.basket.CacheQueries;
import app.basket.SingleIntBinder;
import app.core.AppHelpersKt;
import models.TableNotifier;

/**
 * Sets the checked flag on every basket row at once.
 */
public final class SetAllBasketsCheckedCoroutine extends bi.i implements ki.e {

    public final boolean checked;

    public SetAllBasketsCheckedCoroutine(boolean audioCapabilities, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.checked = audioCapabilities;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        // The first argument is ignored; each copy keeps the same flag.
        return new SetAllBasketsCheckedCoroutine(this.checked, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((SetAllBasketsCheckedCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioSink = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        // The update has no WHERE clause, so every BasketCustomSQ row gets the same is_checked, 1
        // or 0.
        CacheQueries audioSink2 = AppHelpersKt.getDatabase().basketCustomQueries;
        ((f0.k_2) audioSink2.b).a(862211696, "UPDATE BasketCustomSQ\nSET is_checked=?", new SingleIntBinder(audioSink2, this.checked ? 1 : 0, 1));
        // The notification uses the same statement identifier and runs only after the update
        // returns.
        audioSink2.i(862211696, new TableNotifier(27));
        return vh.b0_2.a;
    }
}
