/*
 * View model whose RewardedAdState comes from a shared ratings flow and a shared count flow,
 * combined through FeedLoadCoroutine once onStart runs.
 */
package app.ui3;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsViewModel extends BaseViewModel<RewardedAdState> {
    public static final ArkhamRepository INSTANCE = new ArkhamRepository();
    /**
     * This flow is static and starts at null, so every instance sees the same ratings value.
     */
    public static final MutableStateFlow ratingsFlow = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow pricesFlow = AppFlows.INSTANCE.getExcessCount();
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new RewardedAdState(null, null));

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.stateFlow;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // Each onStart call launches another combination in a fresh scope recorded by newJob.
        FlowKt.launchIn(new CombinedFlow(ratingsFlow, pricesFlow, new FeedLoadCoroutine(this, null, 0)), newJob());
    }
}
