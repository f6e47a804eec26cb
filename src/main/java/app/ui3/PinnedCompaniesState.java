/*
 * Builds a picker state from a basket snapshot read once, when the instance is created. It takes
 * the ids of all custom basket entries and the discount ids of all basket discounts, collapses
 * each into a set, and adds a false flag. Duplicates vanish, so custom ids 4, 4, 9 become {4, 9}.
 * getState exposes the flow, and nothing in this class updates it afterward.
 */
package app.ui3;

import app.adblock.db.BasketCustom;
import app.adblock.db.BasketDiscount;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Set;

public final class PinnedCompaniesState extends BaseViewModel<DiscountPickerState> {
    public final MutableStateFlow companiesFlow;

    {
        Iterable $this$map$iv = BasketSnapshot.getCustoms();
        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            BasketCustom it = (BasketCustom) item$iv$iv;
            list.add(Integer.valueOf(it.id));
        }
        Set set = kotlin.collections.CollectionsKt.toSet(list);

        Iterable $this$map$iv2 = BasketSnapshot.getDiscounts();
        ArrayList list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
        for (Object item$iv$iv2 : $this$map$iv2) {
            BasketDiscount it = (BasketDiscount) item$iv$iv2;
            list2.add(Integer.valueOf(it.discountId));
        }
        Set set2 = kotlin.collections.CollectionsKt.toSet(list2);
        this.companiesFlow = StateFlowKt.MutableStateFlow(new DiscountPickerState(set, set2, false));
    }

    @Override
    public final StateFlow getState() {
        return this.companiesFlow;
    }
}
