/*
 * View model whose CompaniesState combines the given set with a name-sorted snapshot of all
 * companies taken at construction. Nothing in this class refreshes that state afterwards.
 */
package app.ui3;

import app.discount.CompanyUi2;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.flow.StateFlow;

public final class RubricViewModel extends BaseViewModel<CompaniesState> {

    public final kotlinx.coroutines.flow.MutableStateFlow state;

    public RubricViewModel(Set set) {
        List list = (List) CompanyUi2.companies.getValue();
        // A null company list becomes an empty one, giving an empty sorted list.
        Iterable iterable = (Iterable) (list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CompaniesState(set, kotlin.collections.CollectionsKt.sortedWith(iterable, new SortComparator(14))));
    }

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }
}
