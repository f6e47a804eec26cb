/*
 * Coroutine body that reads every row from the database's searchHistoryQueries and returns them as
 * a new ArrayList of SearchHistory values, each built from an item's text and time. It never
 * suspends, so invokeSuspend returns the list directly in one step, and an empty table gives an
 * empty list.
 */
package app.adblock.db;

import app.core.AppHelpersKt;
import app.basket.SearchHistoryItem;

import java.util.ArrayList;

    public final class LoadBasketDiscounts extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public LoadBasketDiscounts(int arity, kotlin.coroutines.Continuation $completion) {
            super(arity, $completion);
        }

        
            @Override
        public final kotlin.coroutines.Continuation create(Object $receiver, kotlin.coroutines.Continuation $completion) {
            // Arity is fixed at 2, matching the receiver and continuation that invoke passes.
            return new LoadBasketDiscounts(2, $completion);
        }

        
            @Override
        public final Object invoke(Object $receiver, Object $completion) {
            return ((LoadBasketDiscounts)create((kotlinx.coroutines.CoroutineScope)$receiver, (kotlin.coroutines.Continuation)$completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        
            @Override
        public final Object invokeSuspend(Object $receiver) {
            {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before the query runs.
                kotlin.ResultKt.throwOnFailure($receiver);
                Iterable searchHistory = (Iterable) AppHelpersKt.getDatabase().searchHistoryQueries.queryAll().executeAsList();
                ArrayList list = new ArrayList<>();
                // Each item is cast to SearchHistoryItem, and the result keeps the order in which
                // executeAsList returns the rows.
                for (SearchHistoryItem item : (Iterable<SearchHistoryItem>) searchHistory) {
                    list.add(new SearchHistory(item.getText(), item.getTime()));
                }
                return list;
            }
        }
}
