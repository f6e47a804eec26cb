/*
 * Coroutine body that writes the held CompanyViewSq into the database through
 * CompanyViewUpsert.upsertCompanyView and then completes with kotlin.Unit.INSTANCE. invoke creates
 * a fresh copy carrying the same row and runs its invokeSuspend once. The body does not suspend,
 * so the write finishes before that call returns.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CompanyViewSq;

    /**
     * Passes the held company view, together with the database, to x5.b.Q. Completes with
     * kotlin.Unit.INSTANCE once that call returns.
     */
    public final class SendCompanyView extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final CompanyViewSq companyView;

        public SendCompanyView(CompanyViewSq companyView, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.companyView = companyView;
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // Each start gets its own instance, holding the same company view and the given
            // completion.
            return new SendCompanyView(companyView, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((SendCompanyView)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, so the upsert is skipped in that case.
                kotlin.ResultKt.throwOnFailure($receiver);
                CompanyViewUpsert.upsertCompanyView(AppHelpersKt.getDatabase(), companyView);
                return kotlin.Unit.INSTANCE;
            }
        }
}
