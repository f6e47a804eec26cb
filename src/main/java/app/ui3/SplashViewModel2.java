/*
 * Sets a to-close flag from three sources: the combined default flows, the stored
 * notification-request cancel time and the companies flow. On each start, these are merged through
 * TransformFlow with a VisibilityCheck, and repeated values are dropped. Each remaining Boolean
 * reaches ToggleCloseCoroutine, which stores its opposite in the state.
 */
package app.ui3;

import app.adblock.db.MappedFlow;
import prefs.PrefKey;
import kotlinx.coroutines.CoroutineScope;
import app.discount.CompanyUi2;
import app.discount.DefaultFlows;
import app.discount.SuspendErrorHandler;
import app.messaging.MessageUtils;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import app.sync.TransformFlow;

public final class SplashViewModel2 extends BaseViewModel<ToCloseState> {
    /**
     * The flag starts as false until the first merged value arrives.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ToCloseState(false));

    @Override
    public final StateFlow getState() {
        return state;
    }

    @Override
    public final void onStart() {
        CoroutineScope scope = newJob();
        MutableStateFlow first = DefaultFlows.emptyFlowOne;
        MutableStateFlow second = DefaultFlows.emptyFlowTwo;
        SuspendErrorHandler handler = new SuspendErrorHandler(3, null);
        CombinedFlow combined = new CombinedFlow(first, second, handler);
        MappedFlow wrapped = new MappedFlow(combined, 4);
        Flow cancelTimeFlow = PrefKey.notifRequestCancelTime.observe();
        MappedFlow wrappedCancelTime = new MappedFlow(cancelTimeFlow, 1);
        VisibilityCheck check = new VisibilityCheck(4, null);
        Flow[] flows = {wrapped, wrappedCancelTime, CompanyUi2.companies};
        // distinctUntilChanged means the state is only written when the merged value changes. For
        // example, true, true, false leads to two writes.
        MessageUtils.collectInScope(FlowKt.distinctUntilChanged(new TransformFlow(flows, check)), scope, new ToggleCloseCoroutine(this, null));
    }
}
