package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.SearchHistoryItem;
import unnamed.DispatchingFunction;

    /**
     * Passes the held item, together with the database, to x5.b.Q. Completes with vh.b0_2.a once
     * that call returns.
     */
    public final class SendBasketDiscount extends bi.i implements ki.e {
        public final SearchHistoryItem discount;

        public SendBasketDiscount(SearchHistoryItem discount, zh.c $completion) {
            super(2, $completion);
            this.discount = discount;
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            return new SendBasketDiscount(discount, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((SendBasketDiscount)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                // The second argument is 28 here and 27 when sending company views.
                x5.b.Q(AppHelpersKt.getDatabase(), new DispatchingFunction(discount, 28));
                return vh.b0_2.a;
            }
        }
}
