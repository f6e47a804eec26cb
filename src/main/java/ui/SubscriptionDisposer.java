package ui;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.ArrayList;

import app.ui3.BaseViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * dispose hook that empties holder.jobs when the effect leaves composition
 */
public final class SubscriptionDisposer implements DisposableEffectResult {
    public final BaseViewModel holder;
    public SubscriptionDisposer(BaseViewModel baseViewModel) {
        this.holder = baseViewModel;
    }
    @Override
    public final void dispose() {
        ArrayList jobs = this.holder.jobs;
        // size is read once, so entries appended during the loop are skipped but still removed by
        // clear
        int size = jobs.size();
        int i = 0;
        // cancel every collected job, then forget them
        while (i < size) {
            Object job = jobs.get(i);
            i++;
            CoroutineScopeKt.cancel((CoroutineScope) job, null);
        }
        // reached only if every element is a CoroutineScope and no call throws; otherwise the list is left
        // uncleared
        jobs.clear();
    }
}
