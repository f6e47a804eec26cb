/*
 * Coroutine body that sets amount on the BasketDiscountSQ row whose discount_id equals the held
 * repository's discountId, using the amount given at construction. The UPDATE runs through the
 * database's basketDiscountQueries. It is followed by registerTransaction with the same
 * identifier, and invokeSuspend returns kotlin.Unit.INSTANCE in one step without suspending.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CacheQueries;
import app.basket.CompanyPairBinder;

    public final class UpdateDiscountAmount extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final BasketDiscount repository;
        public final int amount;

        public UpdateDiscountAmount(BasketDiscount repository, int amount, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.repository = repository;
            this.amount = amount;
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // Copies both repository and amount into the new instance, so a restarted run writes
            // the same value.
            return new UpdateDiscountAmount(repository, amount, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((UpdateDiscountAmount)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($receiver);
                CacheQueries queries = AppHelpersKt.getDatabase().basketDiscountQueries;
                // discountId is read when the body runs, not when the object is built.
                int discountId = repository.discountId;
                queries.getValues().query(-186788012, "UPDATE BasketDiscountSQ\nSET amount=?\nWHERE discount_id=?", new CompanyPairBinder(queries, amount, discountId, 1));
                // Same identifier as the UPDATE above; the lambda hands only the table name to the
                // emitter.
                queries.registerTransaction(-186788012, emit -> { emit.invoke("BasketDiscountSQ"); return kotlin.Unit.INSTANCE; });
                return kotlin.Unit.INSTANCE;
            }
        }
}
