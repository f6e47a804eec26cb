/*
 * Suspend lambda that opens a transaction on the shared database and hands it a ParamBinder built
 * from the held name and the constant 3. create copies the name into a fresh instance for each
 * continuation, and invoke runs that copy straight through invokeSuspend, which returns Unit
 * without ever suspending.
 */
package app.adblock.db;

import app.basket.ParamBinder;
import app.core.AppHelpersKt;
import app.di.FileUtils;

public final class ClearNamedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String name;

    public ClearNamedCoroutine(String audioCapabilities, kotlin.coroutines.Continuation audioCapabilitiesReceiver) {
        super(2, audioCapabilitiesReceiver);
        this.name = audioCapabilities;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object audioCapabilities, kotlin.coroutines.Continuation audioSink) {
        return new ClearNamedCoroutine(this.name, audioSink);
    }

    @Override
    public final Object invoke(Object audioCapabilities, Object audioSink) {
        return ((ClearNamedCoroutine) create((kotlinx.coroutines.CoroutineScope) audioCapabilities, (kotlin.coroutines.Continuation) audioSink)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        kotlin.coroutines.intrinsics.CoroutineSingletons audioSink = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in the incoming result is rethrown here, before the database is
        // touched.
        kotlin.ResultKt.throwOnFailure(audioCapabilities);
        AppHelpersKt.getDatabase().transaction(new ParamBinder(this.name, 3));
        return kotlin.Unit.INSTANCE;
    }
}
