package app.adblock.db;

import app.core.AppHelpersKt;
import database.BasketDiscountsQueries;
import app.basket.SearchHistoryBinder;
import models.QueryNotifier;

    /**
     * Deletes the row whose discount_id equals the repository's discountId. A fresh instance is
     * built for every invocation.
     */
    public final class DeleteBasketDiscount extends bi.i implements ki.e {
        public final BasketDiscount repository;

        public DeleteBasketDiscount(BasketDiscount repository, zh.c $completion) {
            super(2, $completion);
            this.repository = repository;
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            return new DeleteBasketDiscount(repository, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            // A receiver that is not a wi.b0_2 fails here with ClassCastException.
            return ((DeleteBasketDiscount)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                BasketDiscountsQueries queries = AppHelpersKt.getDatabase().discounts;
                int discountId = repository.discountId;
                ((f0.k_2) queries.b).a(1350122686, "DELETE FROM BasketDiscountSQ\nWHERE discount_id=?", new SearchHistoryBinder(queries, discountId, 1));
                // Uses the same numeric identifier as the delete above. Keep both equal if the
                // statement changes.
                queries.i(1350122686, new QueryNotifier(28));
                return vh.b0_2.a;
            }
        }
}
