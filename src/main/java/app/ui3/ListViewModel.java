/*
 * View model that starts with ScanListState(null, null). On start it collects a TokenResultFlow
 * built from its mode into a UiStateCollector bound to itself.
 */
package app.ui3;

import app.di.FileUtils;
import kotlinx.coroutines.flow.StateFlow;

public final class ListViewModel extends BaseViewModel<ScanListState> {
    public final int mode;

    public final kotlinx.coroutines.flow.MutableStateFlow<ScanListState> state;

    public ListViewModel(int i) {
        this.mode = i;
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ScanListState(null, null));
    }

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // Runs in the app-wide scope, not in one from newJob, so nothing is recorded in jobs.
        app.messaging.MessageUtils.launchInScope(FileUtils.appScope(), (scope, c) -> new app.remote.flow.TokenResultFlow(this.mode).collect(new splash.UiStateCollector(this, 7), c));
    }
}
