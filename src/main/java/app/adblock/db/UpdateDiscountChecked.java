/*
 * Coroutine body that writes the opposite of the held repository's isChecked value into the
 * is_checked column of the BasketDiscountSQ row with its discountId. After the UPDATE it calls
 * registerTransaction with the same identifier and returns kotlin.Unit.INSTANCE. The body never
 * suspends, so it finishes in one step.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CacheQueries;
import app.basket.CompanyPairBinder;

    public final class UpdateDiscountChecked extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final BasketDiscount repository;

        public UpdateDiscountChecked(BasketDiscount repository, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.repository = repository;
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            return new UpdateDiscountChecked(repository, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            // A receiver that is not a kotlinx.coroutines.CoroutineScope fails here with ClassCastException.
            return ((UpdateDiscountChecked)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($receiver);
                CacheQueries queries = AppHelpersKt.getDatabase().basketDiscountQueries;
                // The flag is read from the repository at run time, so running twice with an
                // unchanged repository writes the same value both times rather than flipping back.
                BasketDiscount repository = this.repository;
                int discountId = repository.discountId;
                // Toggles the flag, stored as 0/1
                int isChecked = !repository.isChecked ? 1 : 0;
                queries.getValues().query(1191796385, "UPDATE BasketDiscountSQ\nSET is_checked=?\nWHERE discount_id=?", new CompanyPairBinder(queries, isChecked, discountId, 0));
                // The identifier matches the UPDATE above, and only BasketDiscountSQ is passed to
                // the emitter.
                queries.registerTransaction(1191796385, emit -> { emit.invoke("BasketDiscountSQ"); return kotlin.Unit.INSTANCE; });
                return kotlin.Unit.INSTANCE;
            }
        }
}
