/*
 * Publishes the custom basket as a state flow. It starts from an empty marked list and, on each
 * start, follows the basket table in ascending query order, handing each result to
 * BasketUpdateCoroutine.
 */
package app.ui3;

import app.adblock.db.BasketCustom;
import app.basket.BasketCustomRow;
import app.core.AppHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import app.messaging.MessageUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class BasketViewModel extends BaseViewModel<BasketState2> {
    public final MutableStateFlow basket = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new BasketState2(FeedUtilsKt.markFirstItems(kotlin.collections.CollectionsKt.emptyList())));

    @Override
    public final StateFlow getState() {
        return basket;
    }

    @Override
    public final void onStart() {
        CoroutineScope scope = newJob();
        // isChecked counts as true when it is above zero: 1 gives true and 0 gives false.
        MessageUtils.collectInScope(AppHelpersKt.createDataFlow(AppHelpersKt.getDatabase().basketCustomQueries.queryAsc(), row -> { BasketCustomRow r = (BasketCustomRow) row; return new BasketCustom(r.id, r.time, r.text, r.sort, r.isChecked > 0); }), scope, new BasketUpdateCoroutine(this, null));
    }
}
