package app.adblock.db;

import app.core.AppHelpersKt;
import database.BasketDiscountsQueries;
import app.basket.CompanyPairBinder;
import app.basket.SqlMappers;

    /**
     * Writes the opposite of the repository's isChecked value to the matching row.
     */
    public final class UpdateDiscountChecked extends bi.i implements ki.e {
        public final BasketDiscount repository;

        public UpdateDiscountChecked(BasketDiscount repository, zh.c $completion) {
            super(2, $completion);
            this.repository = repository;
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            return new UpdateDiscountChecked(repository, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            // A receiver that is not a wi.b0_2 fails here with ClassCastException.
            return ((UpdateDiscountChecked)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                BasketDiscountsQueries queries = AppHelpersKt.getDatabase().discounts;
                // The new value comes from this in-memory copy, not the stored row. isChecked true
                // stores 0, and false stores 1.
                BasketDiscount repository = this.repository;
                int discountId = repository.discountId;
                // Toggles the flag, stored as 0/1
                int isChecked = !repository.isChecked ? 1 : 0;
                ((f0.k_2) queries.b).a(1191796385, "UPDATE BasketDiscountSQ\nSET is_checked=?\nWHERE discount_id=?", new CompanyPairBinder(queries, isChecked, discountId, 0));
                // Uses the same identifier as the update statement above.
                queries.i(1191796385, new SqlMappers(2));
                return vh.b0_2.a;
            }
        }
}
