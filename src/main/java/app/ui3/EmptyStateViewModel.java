package app.ui3;

import zi.c1;

public final class EmptyStateViewModel extends BaseViewModel {

    public final zi.v1_2 state = zi.r.c(new TodoState());

    @Override // app.ui3.BaseViewModel
    public final c1 getState() {
        return this.state;
    }
}
