package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.SearchHistoryItem;

import java.util.ArrayList;

    /**
     * Reads every search history row and maps each one to a SearchHistoryEntry of id and time. An
     * empty table gives an empty list.
     */
    public final class LoadBasketDiscounts extends bi.i implements ki.e {
        public LoadBasketDiscounts(int arity, zh.c $completion) {
            super(arity, $completion);
        }

        
            @Override
        public final zh.c create(Object $receiver, zh.c $completion) {
            // Always passes arity 2, whatever arity this instance was built with.
            return new LoadBasketDiscounts(2, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((LoadBasketDiscounts)create((wi.b0_2)$receiver, (zh.c)$completion)).invokeSuspend(vh.b0_2.a);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                ai.a_2 coroutineSuspended = ai.a_2.COROUTINE_SUSPENDED;
                qk.b.S($receiver);
                Iterable searchHistory = (Iterable) AppHelpersKt.getDatabase().searchHistory.selectAll().b();
                ArrayList list = new ArrayList<>(wh.t.W(searchHistory, 10));
                // The result keeps the order in which selectAll returns the rows.
                for (SearchHistoryItem item : (Iterable<SearchHistoryItem>) searchHistory) {
                    list.add(new SearchHistoryEntry(item.id, item.time));
                }
                return list;
            }
        }
}
