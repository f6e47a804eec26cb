/*
 * Suspend block holding one AdConfigModel. When run, it passes that model to AdManager.saveAdLimit
 * and returns Unit without suspending.
 */
package app.ui3;

import ads2.AdConfigModel;
import app.ads2.AdManager;

public final class ProcessorTask2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigModel ad;

    public ProcessorTask2(AdConfigModel adConfigModel, kotlin.coroutines.Continuation continuationC) {
        super(2, continuationC);
        this.ad = adConfigModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuationC) {
        // create builds a fresh block with the same ad and drops the scope argument, which the
        // body never reads.
        return new ProcessorTask2(this.ad, continuationC);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessorTask2) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is resumed with a failure, so saveAdLimit is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        Object adManager = AdManager.INSTANCE;
        // The save happens synchronously, and the block's completion follows it directly.
        AdManager.saveAdLimit(this.ad);
        return kotlin.Unit.INSTANCE;
    }
}
