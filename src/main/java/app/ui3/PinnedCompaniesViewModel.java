/*
 * Holds a pinned-companies flag seeded from the isPinnedCompanies preference and kept in step with
 * it once started.
 */
package app.ui3;

import app.adblock.db.MappedFlow;
import prefs.PrefKey;

import kotlinx.coroutines.CoroutineScope;

import app.di.FileUtils;

import app.messaging.MessageUtils;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PinnedCompaniesViewModel extends BaseViewModel<PinnedState> {

    public final MutableStateFlow pinnedFlow;

    {
        String pref = PrefKey.isPinnedCompanies.read();
        Boolean variable = pref != null ? Boolean.valueOf(FileUtils.parseBoolean(pref)) : null;
        boolean z;
        // An absent preference counts as false; a present one is parsed with
        // FileUtils.parseBoolean.
        if (variable == null) {
            z = false;
        } else {
            z = variable.booleanValue();
        }
        this.pinnedFlow = StateFlowKt.MutableStateFlow(new PinnedState(z));
    }

    @Override
    public final StateFlow getState() {
        return this.pinnedFlow;
    }

    @Override
    public final void onStart() {
        // A new job scope is opened on each start, and the preference's mapped change flow is
        // handed to PinnedUpdateCoroutine.
        CoroutineScope scope = newJob();
        Flow flow = PrefKey.isPinnedCompanies.observe();
        MappedFlow mapped = new MappedFlow(flow, 0);
        MessageUtils.collectInScope(mapped, scope, new PinnedUpdateCoroutine(this, null));
    }
}
