package app.adblock.db;

import app.core.AppHelpersKt;
import database.BasketDiscountsQueries;
import app.basket.SearchHistoryBinder;
import app.basket.SqlMappers;

    /**
     * Updates day_start and day_finish on the row matching the repository's discountId.
     */
    public final class UpdateDiscountDays extends bi.i implements ki.e {
        public final BasketDiscount repository;

        public UpdateDiscountDays(BasketDiscount repository, zh.c $completion) {
            super(2, $completion);
            this.repository = repository;
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            // The new instance shares the same repository, so it targets the same row.
            return new UpdateDiscountDays(repository, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((UpdateDiscountDays)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                BasketDiscountsQueries queries = AppHelpersKt.getDatabase().discounts;
                int discountId = repository.discountId;
                ((f0.k_2) queries.b).a(235338941, "UPDATE BasketDiscountSQ\nSET day_start=?, day_finish=?\nWHERE discount_id=?", new SearchHistoryBinder(queries, discountId, 0));
                // Uses the same identifier as the update statement above. Keep both equal.
                queries.i(235338941, new SqlMappers(1));
                return vh.b0_2.a;
            }
        }
}
