package app.ui3;

import kotlinx.coroutines.flow.StateFlow;

public final class SettingsViewModel extends BaseViewModel<RewardedAdState> {
    public static final ArkhamRepository INSTANCE = new ArkhamRepository();
    public static final zi.v1_2 ratingsFlow = zi.r.c(null);
    public static final zi.v1_2 pricesFlow = zi.r.c(null);
    public final zi.v1_2 stateFlow = zi.r.c(new RewardedAdState(null, null));

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.stateFlow;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // Each start combines both shared flows and collects them in a new job that newJob records
        // in jobs.
        zi.r.u(new CombinedFlow(ratingsFlow, pricesFlow, new FeedLoadCoroutine(this, null, 0)), newJob());
    }
}
