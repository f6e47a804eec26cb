package app.ui3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EmptyStateViewModel extends BaseViewModel<TodoState> {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new TodoState());

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }
}
