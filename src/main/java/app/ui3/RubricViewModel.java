package app.ui3;

import app.discount.CompanyUi2;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.flow.StateFlow;

public final class RubricViewModel extends BaseViewModel<CompaniesState> {

    public final zi.v1_2 state;

    public RubricViewModel(Set set) {
        List list = (List) CompanyUi2.companies.getValue();
        // A null company list falls back to wh.y.b_4, and the result is sorted ascending by
        // sortName through key 14.
        Iterable iterable = (Iterable) (list == null ? wh.y.b_4 : list);
        this.state = zi.r.c(new CompaniesState(set, wh.s_2.U0(new SortComparator(14), iterable)));
    }

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }
}
