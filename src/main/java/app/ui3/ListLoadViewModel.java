/*
 * View model starting with an empty CitiesState. Its onStart launches a PageObserver for this
 * model in the app-wide scope.
 */
package app.ui3;

import app.di.FileUtils;
import kotlinx.coroutines.flow.StateFlow;

public final class ListLoadViewModel extends BaseViewModel<CitiesState> {

    public final kotlinx.coroutines.flow.MutableStateFlow<CitiesState> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CitiesState(kotlin.collections.CollectionsKt.emptyList()));

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // This is launched in FileUtils.appScope rather than through newJob, so the job is not
        // added to jobs, and each onStart call starts another observer.
        kotlinx.coroutines.BuildersKt.launch(FileUtils.appScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PageObserver(this).observe(continuation));
    }
}
