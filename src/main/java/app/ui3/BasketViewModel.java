package app.ui3;

import app.basket.SqlMappers;
import app.core.AppHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import app.messaging.MessageUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class BasketViewModel extends BaseViewModel<BasketState2> {
    /**
     * Seeded from Scheduler.items, so the state has a value before the database list arrives.
     */
    public final MutableStateFlow basket = zi.r.c(new BasketState2(FeedUtilsKt.markFirstItems(kotlin.collections.CollectionsKt.emptyList())));

    @Override
    public final StateFlow getState() {
        return basket;
    }

    @Override
    public final void onStart() {
        CoroutineScope scope = newJob();
        // Each list from companyDao replaces the whole basket state.
        MessageUtils.collectInScope(AppHelpersKt.createDataFlow(AppHelpersKt.getDatabase().basketCustomQueries.queryAsc(), new SqlMappers(25)), scope, new BasketUpdateCoroutine(this, null));
    }
}
