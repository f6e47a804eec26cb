package app.ui3;

import ads2.AdConfigModel;
import app.ads2.AdManager;

/**
 * Same body as ProcessorTask: saves the ad limit for the given config without suspending and
 * returns the unit value.
 */
public final class ProcessorTask2 extends bi.i implements ki.e {
    public final AdConfigModel ad;

    public ProcessorTask2(AdConfigModel adConfigModel, zh.c continuationC) {
        super(2, continuationC);
        this.ad = adConfigModel;
    }

    @Override // bi.i
    public final zh.c create(Object obj, zh.c continuationC) {
        return new ProcessorTask2(this.ad, continuationC);
    }

    @Override // ki.e
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessorTask2) create((wi.b0_2) obj, (zh.c) obj2)).invokeSuspend(vh.b0_2.a);
    }

    @Override // bi.i
    public final Object invokeSuspend(Object obj) {
        ai.a_2 coroutineSingletons = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(obj);
        Object adManager = AdManager.INSTANCE;
        AdManager.saveAdLimit(this.ad);
        return vh.b0_2.a;
    }
}
