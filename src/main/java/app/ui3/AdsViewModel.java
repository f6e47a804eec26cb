package app.ui3;

import app.adblock.db.MappedFlow;
import prefs.PrefKey;
import app.basket.SqlMappers;
import app.core.AppHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import app.di.FileUtils;
import app.discount.DefaultFlows;
import app.discount.SuspendErrorHandler;
import app.event.CardInfo;
import app.messaging.MessageUtils;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AdsViewModel extends BaseViewModel<ScreenState> {
    public static LoadingState loadingState;
    public static AuthState authState;
    public static CardInfo cardInfo;
    /**
     * The third field starts from the current adDisableYaAd value; QueryStateUpdater overwrites it
     * on every value from that setting's flow.
     */
    public final MutableStateFlow adsState = zi.r.c(new ScreenState(null, null, PrefKey.adDisableYaAd.read(), null));

    @Override
    public final StateFlow getState() {
        return adsState;
    }

    @Override
    public final void onStart() {
        CoroutineScope scope = newJob();
        MutableStateFlow state;
        Object value;
        // Push the static loading, auth and card state into the current state
        do {
            state = this.adsState;
        } while (!state.compareAndSet(value = state.getValue(), ScreenState.copy$default((ScreenState) value, loadingState, authState, null, cardInfo, 4)));
        MessageUtils.collectInScope(AppHelpersKt.createDataFlow(AppHelpersKt.getDatabase().adDisableQueries.queryAll(), new SqlMappers(24)), scope, new ListSaver(2, null));
        Flow disableFlow = PrefKey.adDisableYaAd.observe();
        // Collecting starts after the static values are written, and each update keeps those
        // fields.
        MessageUtils.collectInScope(new MappedFlow(disableFlow, 4), scope, new QueryStateUpdater(this, null));
        wi.e0_2.B(scope, null, null, new PeriodicRefreshJob(2, null), 3);
        MutableStateFlow first = DefaultFlows.emptyFlowOne;
        MutableStateFlow second = DefaultFlows.emptyFlowTwo;
        SuspendErrorHandler handler = new SuspendErrorHandler(3, null);
        CombinedFlow combined = new CombinedFlow(first, second, handler);
        MessageUtils.collectInScope(new MappedFlow(combined, 4), scope, new SendOsInfoJob(2, null));
        CardsCacheCollector collector = new CardsCacheCollector(2, null);
        // Launched in the app scope, not in the scope created above.
        MessageUtils.launchInScope(FileUtils.appScope(), collector);
    }
}
