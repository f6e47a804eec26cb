/*
 * Coroutine body that reads all rows from the database's companyViews queries and maps each
 * CompanyViewSq to a CompanyView holding its companyId and time. The work runs in a single
 * invokeSuspend call that never returns the suspended marker, and it returns a fresh ArrayList
 * that is empty when no rows exist.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CompanyViewSq;

import java.util.ArrayList;

    public final class LoadCompanyViews extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public LoadCompanyViews(int arity, kotlin.coroutines.Continuation $completion) {
            super(arity, $completion);
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // Builds a new instance with arity 2 for each start; it carries no captured state.
            return new LoadCompanyViews(2, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((LoadCompanyViews)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($receiver);
                Iterable companyViewsSq = (Iterable) AppHelpersKt.getDatabase().companyViews.queryAll().executeAsList();
                ArrayList list = new ArrayList<>();
                // One CompanyView per row, in the order executeAsList yields; for example, a row
                // with companyId 7 and time 100 becomes CompanyView(7, 100).
                for (CompanyViewSq it : (Iterable<CompanyViewSq>) companyViewsSq) {
                    list.add(new CompanyView(it.companyId, it.time));
                }
                return list;
            }
        }
}
