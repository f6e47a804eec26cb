package app.adblock.db;

import app.core.AppHelpersKt;
import database.BasketDiscountsQueries;
import app.basket.CompanyPairBinder;
import app.basket.SqlMappers;

    /**
     * Stores the given amount on the row matching the repository's discountId. The amount comes
     * from the constructor, not from the repository.
     */
    public final class UpdateDiscountAmount extends bi.i implements ki.e {
        public final BasketDiscount repository;
        public final int amount;

        public UpdateDiscountAmount(BasketDiscount repository, int amount, zh.c $completion) {
            super(2, $completion);
            this.repository = repository;
            this.amount = amount;
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            // Carries amount over so the new instance writes the same value.
            return new UpdateDiscountAmount(repository, amount, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((UpdateDiscountAmount)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                BasketDiscountsQueries queries = AppHelpersKt.getDatabase().discounts;
                int discountId = repository.discountId;
                ((f0.k_2) queries.b).a(-186788012, "UPDATE BasketDiscountSQ\nSET amount=?\nWHERE discount_id=?", new CompanyPairBinder(queries, amount, discountId, 1));
                // Uses the same identifier as the update statement above. Keep both equal.
                queries.i(-186788012, new SqlMappers(3));
                return vh.b0_2.a;
            }
        }
}
