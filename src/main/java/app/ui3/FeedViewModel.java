/*
 * Holds a profile state flow with four slots filled from separate sources: the stored user id, the
 * current auth data, a notification pair built from two boolean flows, and a last flag set to true
 * at start. onStart opens a fresh job scope and starts three collectors, each rewriting one slot
 * through a compareAndSet loop. Auth changes go to ProfileUpdateCoroutine, the combined boolean
 * flows to OrderUpdateCoroutine, and the id preference to CountUpdateCoroutine.
 */
package app.ui3;

import app.adblock.db.MappedFlow;
import prefs.PrefKey;

import kotlinx.coroutines.CoroutineScope;

import app.discount.AuthData;
import app.discount.DefaultFlows;
import app.discount.NotifEnabled;
import app.discount.SuspendErrorHandler;

import app.messaging.MessageUtils;

import app.report.Platform;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FeedViewModel extends BaseViewModel<ProfileState> {
    public final MutableStateFlow stateFlow;

    {
        String pref = PrefKey.id.read();
        NotifEnabled qEVar = null;
        // A missing id preference gives null; a non-numeric one makes Integer.parseInt throw
        // during construction.
        Integer userInfo = pref != null ? Integer.valueOf(Integer.parseInt(pref)) : null;
        AuthData value = (AuthData) AuthData.Companion.getAuthFlow().getValue();
        Boolean variable = (Boolean) DefaultFlows.emptyFlowOne.getValue();
        // NotifEnabled stays null unless both default flows currently hold non-null values.
        if (variable != null) {
            boolean booleanValue = variable.booleanValue();
            Boolean variable2 = (Boolean) DefaultFlows.emptyFlowTwo.getValue();
            if (variable2 != null) {
                boolean arg3 = variable2.booleanValue();
                qEVar = new NotifEnabled(booleanValue, arg3);
            }
        }
        this.stateFlow = StateFlowKt.MutableStateFlow(new ProfileState(userInfo, value, qEVar, true));
        MessageUtils.getDeviceData();
        Platform android = Platform.android;
        Platform android1 = Platform.android;
    }

    @Override
    public final StateFlow getState() {
        return this.stateFlow;
    }

    @Override
    public final void onStart() {
        // All three collectors share this scope.
        CoroutineScope scope = newJob();
        MessageUtils.collectInScope(AuthData.Companion.getAuthFlow(), scope, new ProfileUpdateCoroutine(this, null));
        MutableStateFlow first = DefaultFlows.emptyFlowOne;
        MutableStateFlow second = DefaultFlows.emptyFlowTwo;
        SuspendErrorHandler combiner = new SuspendErrorHandler(3, null);
        CombinedFlow combined = new CombinedFlow(first, second, combiner);
        MessageUtils.collectInScope(new MappedFlow(combined, 4), scope, new OrderUpdateCoroutine(this, null));
        MessageUtils.collectInScope(new MappedFlow(PrefKey.id.observe(), 1), scope, new CountUpdateCoroutine(this, null));
    }
}
