package app.ui3;

import app.di.FileUtils;
import kotlinx.coroutines.flow.StateFlow;

public final class ListLoadViewModel extends BaseViewModel<CitiesState> {

    public final zi.v1_2 state = zi.r.c(new CitiesState(wh.y.b_4));

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // Launched on the app-wide scope rather than through newJob, so jobs never records it.
        wi.e0_2.B(FileUtils.appScope(), null, null, new PageObserver(this, null), 3);
    }
}
