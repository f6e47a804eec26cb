/*
 * Coroutine block that saves the ad limit for a captured AdConfigModel through AdManager and
 * completes at once, never suspending.
 */
package app.ui3;

import ads2.AdConfigModel;
import app.ads2.AdManager;

public final class ProcessorTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigModel ad;

    public ProcessorTask(AdConfigModel adConfigModel, kotlin.coroutines.Continuation continuationC) {
        super(2, continuationC);
        this.ad = adConfigModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuationC) {
        // The incoming scope is not kept; the new block only needs the same ad and the new
        // continuation.
        return new ProcessorTask(this.ad, continuationC);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessorTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any save happens.
        kotlin.ResultKt.throwOnFailure(obj);
        Object adManager = AdManager.INSTANCE;
        // This runs on each start of the block, so starting it twice saves the limit twice.
        AdManager.saveAdLimit(this.ad);
        return kotlin.Unit.INSTANCE;
    }
}
