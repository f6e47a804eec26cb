/*
 * Captures two untyped objects and a flag, then serves four interfaces by casting them to whatever
 * each method needs: two track-list builders, a Function and a Task continuation. Each method
 * casts first and second differently, so only the methods matching what they actually hold can be
 * called without a ClassCastException.
 */
package ads.callback;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.arch.core.executor.a_2;
import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.y4_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.maticoo.sdk.video.exo.source.T;
import com.maticoo.sdk.video.exo.trackselection.h;
import com.maticoo.sdk.video.exo.trackselection.m;
import com.maticoo.sdk.video.exo.trackselection.p_2;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.h03;
import com.yandex.mobile.ads.impl.ic0;
import com.yandex.mobile.ads.impl.lc0;

import app.adapter.MultiTypeAdapter;
import app.messaging.TaskStore;

import java.util.List;

public final class MultiCallback implements ic0, Function, Continuation, m {
    public final Object first;
    public final Object second;
    /**
     * Passed through unchanged to every target: as the argument after second in both a methods and
     * in apply, and as the third argument of dispatchIntent in then.
     */
    public final boolean allowDowngrade;

    public MultiCallback(boolean allowDowngrade, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.allowDowngrade = allowDowngrade;
    }

    @Override
    public final List a(int index, T group, int[] support) {
        // first must be a p_2 and second an h. index, group and support follow the flag without
        // change.
        return ((p_2) this.first).a((h) this.second, this.allowDowngrade, index, group, support);
    }

    @Override
    public final List a(int index, h03 group, int[] support) {
        // Same shape as the overload above, but first must be an lc0 and second a dc0.
        return ((lc0) this.first).a((dc0) this.second, this.allowDowngrade, index, group, support);
    }

    @Override
    public final Object apply(Object obj) {
        return b.D((b) this.first, (MotionEvent) this.second, this.allowDowngrade, (y4_2) obj);
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        // On Android O+ a 402 result is retried through the task store.
        if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
            // Below O this branch is reached without reading the result, because the ||
            // short-circuits. On O and above getResult is read and unboxed, so a failed task or a
            // null result throws at the check.
            return task;
        }
        // For a 402 result on O and above, the intent is sent again through TaskStore with the
        // same flag. The new task's result is then mapped by MultiTypeAdapter kind 7, run on the
        // a_2 executor of kind 2.
        return TaskStore.dispatchIntent(context, intent, this.allowDowngrade).continueWith(new a_2(2), new MultiTypeAdapter(7));
    }
}
