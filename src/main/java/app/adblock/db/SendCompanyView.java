package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CompanyViewSq;
import unnamed.DispatchingFunction;

    /**
     * Passes the held company view, together with the database, to x5.b.Q. Completes with
     * vh.b0_2.a once that call returns.
     */
    public final class SendCompanyView extends bi.i implements ki.e {
        public final CompanyViewSq companyView;

        public SendCompanyView(CompanyViewSq companyView, zh.c $completion) {
            super(2, $completion);
            this.companyView = companyView;
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            return new SendCompanyView(companyView, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((SendCompanyView)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                // The second argument is 27 here and 28 when sending basket discounts.
                x5.b.Q(AppHelpersKt.getDatabase(), new DispatchingFunction(companyView, 27));
                return vh.b0_2.a;
            }
        }
}
