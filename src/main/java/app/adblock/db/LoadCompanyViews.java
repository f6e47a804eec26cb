package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.CompanyViewSq;

import java.util.ArrayList;

    /**
     * Reads every company view row and maps each one to a CompanyView of companyId and time. An
     * empty table gives an empty list.
     */
    public final class LoadCompanyViews extends bi.i implements ki.e {
        public LoadCompanyViews(int arity, zh.c $completion) {
            super(arity, $completion);
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            // Always passes arity 2, whatever arity this instance was built with.
            return new LoadCompanyViews(2, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((LoadCompanyViews)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                Iterable companyViewsSq = (Iterable) AppHelpersKt.getDatabase().companyViews.selectAll().b();
                ArrayList list = new ArrayList<>(wh.t.W(companyViewsSq, 10));
                // The result keeps the order in which selectAll returns the rows.
                for (CompanyViewSq it : (Iterable<CompanyViewSq>) companyViewsSq) {
                    list.add(new CompanyView(it.companyId, it.time));
                }
                return list;
            }
        }
}
