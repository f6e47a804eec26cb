package app.ui3;

import kotlinx.coroutines.flow.StateFlow;

public final class EmptyStateViewModel extends BaseViewModel {

    public final zi.v1_2 state = zi.r.c(new TodoState());

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }
}
