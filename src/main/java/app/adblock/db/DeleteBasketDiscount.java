/*
 * Coroutine body that deletes the BasketDiscountSQ row whose discount_id matches the held
 * repository's discountId, then calls registerTransaction with the same identifier as the DELETE.
 * invoke builds a fresh copy through create and runs its invokeSuspend once. The body never
 * returns the suspended marker, so it finishes in a single step with kotlin.Unit.INSTANCE.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CacheQueries;
import app.basket.SearchHistoryBinder;

    public final class DeleteBasketDiscount extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final BasketDiscount repository;

        public DeleteBasketDiscount(BasketDiscount repository, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.repository = repository;
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // Each start gets its own instance carrying the same repository and the given
            // completion, so a run does not reuse this object.
            return new DeleteBasketDiscount(repository, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            // A receiver that is not a kotlinx.coroutines.CoroutineScope fails here with ClassCastException.
            return ((DeleteBasketDiscount)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failed result, before any database
                // work starts.
                kotlin.ResultKt.throwOnFailure($receiver);
                CacheQueries queries = AppHelpersKt.getDatabase().basketDiscountQueries;
                int discountId = repository.discountId;
                queries.getValues().query(1350122686, "DELETE FROM BasketDiscountSQ\nWHERE discount_id=?", new SearchHistoryBinder(queries, discountId, 1));
                // The identifier matches the DELETE above, and the lambda passes only the table
                // name BasketDiscountSQ to the emitter it is given.
                queries.registerTransaction(1350122686, emit -> { emit.invoke("BasketDiscountSQ"); return kotlin.Unit.INSTANCE; });
                return kotlin.Unit.INSTANCE;
            }
        }
}
