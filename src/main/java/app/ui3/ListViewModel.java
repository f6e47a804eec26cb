package app.ui3;

import app.di.FileUtils;
import kotlinx.coroutines.flow.StateFlow;

public final class ListViewModel extends BaseViewModel<ScanListState> {
    public final int mode;

    public final zi.v1_2 state;

    public ListViewModel(int i) {
        this.mode = i;
        this.state = zi.r.c(new ScanListState(null, null));
    }

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // Collection is launched on the app-wide scope rather than through newJob, so jobs does
        // not record it.
        wi.e0_2.B(FileUtils.appScope(), null, null, new BannerCollectJob(this, null), 3);
    }
}
