/*
 * View model that starts with both splash flags false. On start it runs markLoaded for itself in a
 * scope from newJob.
 */
package app.ui3;

import app.messaging.MessageUtils;
import kotlinx.coroutines.flow.StateFlow;

public final class SplashViewModel extends BaseViewModel<SplashState> {
    public static final ArkhamRepository INSTANCE = new ArkhamRepository();
    /**
     * Static, so any value stored here is shared by all instances; it starts as null.
     */
    public static Boolean cachedFlag;

    public final kotlinx.coroutines.flow.MutableStateFlow<SplashState> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new SplashState(false, false));

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        MessageUtils.launchInScope(newJob(), (scope, continuation) -> MarkLoadedSuspendKt.markLoaded(this, continuation));
    }
}
