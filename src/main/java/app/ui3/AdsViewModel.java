/*
 * Holds the ads screen state in a state flow and, on each start, fills it and connects several
 * flows to it. The state starts with only the stored ad-disable preference. onStart copies the
 * static auth, loading and card values in, then collects the ad-disable table, that preference's
 * flow and a pair of combined default flows inside a new scope. It also launches a refresh job in
 * that scope. QueryStateUpdater writes the mapped preference value back into the state.
 */
package app.ui3;

import app.adblock.db.MappedFlow;
import prefs.PrefKey;
import app.basket.SqlMappers;
import app.core.AppHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import app.di.FileUtils;
import app.discount.DefaultFlows;
import app.discount.SuspendErrorHandler;
import app.messaging.MessageUtils;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AdsViewModel extends BaseViewModel<ScreenState> {
    /**
     * Static and shared by every instance; onStart copies their current values into the state, so
     * they need to be set before it runs.
     */
    public static LoadingUi loadingState;
    public static AuthUiState authState;
    public static String cardInfo;
    /**
     * The initial state carries only the stored ad-disable preference value; the other three parts
     * start as null.
     */
    public final MutableStateFlow adsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ScreenState(null, null, PrefKey.adDisableYaAd.read(), null));

    @Override
    public final StateFlow getState() {
        return adsState;
    }

    @Override
    public final void onStart() {
        // A new scope for each start; every collection and launch below runs in it, except the
        // cards collector.
        CoroutineScope scope = newJob();
        MutableStateFlow state;
        Object value;
        // Push the static loading, auth and card state into the current state
        do {
            // Retries whenever compareAndSet fails because another writer changed the value after
            // it was read; the ad-disable part of that value stays as it was.
            state = this.adsState;
        } while (!state.compareAndSet(value = state.getValue(), ((ScreenState) value).copy(authState, loadingState, ((ScreenState) value).getAdDisableYaAd(), cardInfo)));
        // Each list emitted by the ad-disable table query, with rows built by the SqlMappers(24)
        // mapper, is passed to a new ListSaver.
        MessageUtils.collectInScope(AppHelpersKt.createDataFlow(AppHelpersKt.getDatabase().adDisableQueries.queryAll(), new SqlMappers(24)), scope, (items, c) -> new ListSaver().save((java.util.List) items, (kotlin.coroutines.Continuation) c));
        Flow disableFlow = PrefKey.adDisableYaAd.observe();
        // The preference values, mapped by MappedFlow mode 4, reach QueryStateUpdater, which
        // stores them in the ad-disable part of the state.
        MessageUtils.collectInScope(new MappedFlow(disableFlow, 4), scope, new QueryStateUpdater(this, null));
        MessageUtils.launchInScope(scope, (s, c) -> new PeriodicRefreshJob().run((kotlin.coroutines.Continuation) c));
        MutableStateFlow first = DefaultFlows.emptyFlowOne;
        MutableStateFlow second = DefaultFlows.emptyFlowTwo;
        SuspendErrorHandler handler = new SuspendErrorHandler(3, null);
        // This is the same pair of default flows and SuspendErrorHandler that SplashViewModel2
        // combines; each mapped result starts a new SendOsInfoJob.
        CombinedFlow combined = new CombinedFlow(first, second, handler);
        MessageUtils.collectInScope(new MappedFlow(combined, 4), scope, (v, c) -> new SendOsInfoJob((app.discount.NotifEnabled) v).run((kotlin.coroutines.Continuation) c));
        CardsCacheCollector collector = new CardsCacheCollector();
        // Launched in the scope from FileUtils.appScope() instead, so it does not belong to the
        // per-start scope above.
        MessageUtils.launchInScope(FileUtils.appScope(), collector);
    }
}
