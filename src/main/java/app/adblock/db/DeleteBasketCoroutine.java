package app.adblock.db;

import app.basket.CacheQueries;
import app.basket.SingleIntBinder;
import app.core.AppHelpersKt;
import models.TableNotifier;

/**
 * Deletes the basket row whose id matches the captured BasketCustom.
 */
public final class DeleteBasketCoroutine extends bi.i implements ki.e {

    public final BasketCustom basket;

    public DeleteBasketCoroutine(BasketCustom audioCapabilities, zh.c audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.basket = audioCapabilities;
    }

    @Override
    public final zh.c create(Object audioCapabilities, zh.c audioSink) {
        return new DeleteBasketCoroutine(this.basket, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((DeleteBasketCoroutine) create((wi.b0_2) audioCapabilities, (zh.c) audioSink)).invokeSuspend(vh.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        ai.a_2 audioCapabilitiesReceiver = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(audioCapabilities);
        CacheQueries queries = AppHelpersKt.getDatabase().basketCustomQueries;
        // Only the id is read; the other basket fields play no part. If no row has this id,
        // nothing is deleted.
        int id = this.basket.id;
        ((f0.k_2) queries.b).a(-2145599506, "DELETE FROM BasketCustomSQ\nWHERE id=?", new SingleIntBinder(queries, id, 0));
        // The notification uses the same statement identifier and runs after the delete returns.
        queries.i(-2145599506, new TableNotifier(23));
        return vh.b0_2.a;
    }
}
