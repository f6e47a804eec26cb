/*
 * Coroutine body that issues an UPDATE of day_start and day_finish on the BasketDiscountSQ row for
 * the held repository's discountId, through the database's basketDiscountQueries. The binder
 * receives the queries, the discountId and 0. registerTransaction is then called with the same
 * identifier, and invokeSuspend completes with kotlin.Unit.INSTANCE in one step.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CacheQueries;
import app.basket.SearchHistoryBinder;

    public final class UpdateDiscountDays extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final BasketDiscount repository;

        public UpdateDiscountDays(BasketDiscount repository, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.repository = repository;
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // A fresh instance for each start, holding the same repository.
            return new UpdateDiscountDays(repository, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((UpdateDiscountDays)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before the UPDATE runs.
                kotlin.ResultKt.throwOnFailure($receiver);
                CacheQueries queries = AppHelpersKt.getDatabase().basketDiscountQueries;
                int discountId = repository.discountId;
                queries.getValues().query(235338941, "UPDATE BasketDiscountSQ\nSET day_start=?, day_finish=?\nWHERE discount_id=?", new SearchHistoryBinder(queries, discountId, 0));
                // Registration uses the same identifier as the UPDATE and passes only
                // BasketDiscountSQ to the emitter.
                queries.registerTransaction(235338941, emit -> { emit.invoke("BasketDiscountSQ"); return kotlin.Unit.INSTANCE; });
                return kotlin.Unit.INSTANCE;
            }
        }
}
