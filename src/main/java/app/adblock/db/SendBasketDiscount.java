/*
 * Coroutine body that writes the held SearchHistoryItem into the database through
 * SearchHistoryUpsert.upsertSearchHistory and then completes with kotlin.Unit.INSTANCE. invoke
 * creates a fresh copy carrying the same item and runs its invokeSuspend once. The body does not
 * suspend, so the write finishes before that call returns.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.SearchHistoryItem;

    /**
     * Passes the held item, together with the database, to x5.b.Q. Completes with kotlin.Unit.INSTANCE once
     * that call returns.
     */
    public final class SendBasketDiscount extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final SearchHistoryItem discount;

        public SendBasketDiscount(SearchHistoryItem discount, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.discount = discount;
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // Each start gets its own instance, holding the same item and the given completion.
            return new SendBasketDiscount(discount, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((SendBasketDiscount)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, so no write happens in that case.
                kotlin.ResultKt.throwOnFailure($receiver);
                SearchHistoryUpsert.upsertSearchHistory(AppHelpersKt.getDatabase(), discount);
                return kotlin.Unit.INSTANCE;
            }
        }
}
