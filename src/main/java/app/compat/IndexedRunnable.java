/*
 * Defers a call that carries an int index next to one object, so a target can be invoked later as
 * a Runnable. Two constructors store the same three values and accept the index and the object in
 * either order, with mode last in both. run() switches on mode to one of eleven branches, casting
 * target and arg as that branch requires and passing index as a plain int.
 */
package app.compat;

import android.content.IntentSender;
import android.util.Pair;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.M1;
import com.inmobi.media.ec_2;
import com.ironsource.a0_2;
import com.ironsource.hd;
import com.maticoo.sdk.video.exo.drm.u;
import com.maticoo.sdk.video.exo.drm.v;
import com.maticoo.sdk.video.exo.o0_2;
import com.yandex.mobile.ads.impl.ba1;
import com.yandex.mobile.ads.impl.y91;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class IndexedRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;
    public final Object arg;

    /**
     * The index comes before the object here; the other constructor swaps them, and both produce
     * identical state.
     */
    public IndexedRunnable(Object target, int index, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.arg = arg;
    }

    public IndexedRunnable(Object target, Object arg, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public final void run() {
        // Modes 1 and 5 both treat target as a CopyOnWriteArraySet handed to a static helper;
        // modes 0, 9 and 10 put the index last in the call rather than in the middle.
        switch (mode) {
            case 0: {
                ((o0_2)this.target).a((Pair)this.arg, this.index);
                return;
            }
            case 1: {
                com.maticoo.sdk.video.exo.util.t.a((CopyOnWriteArraySet)this.target, this.index, (com.maticoo.sdk.video.exo.util.q)this.arg);
                return;
            }
            case 2: {
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1)this.target, this.index, (ActivityResultContract.SynchronousResult)this.arg);
                return;
            }
            case 3: {
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1)this.target, this.index, (IntentSender.SendIntentException)this.arg);
                return;
            }
            case 4: {
                // arg is passed uncast, so any object, or null, is accepted at this point.
                DeviceProfileWriter.a((DeviceProfileWriter)this.target, this.index, this.arg);
                return;
            }
            case 5: {
                ba1.a((CopyOnWriteArraySet)this.target, this.index, (y91)this.arg);
                return;
            }
            case 6: {
                MaxAdPlacer.b((MaxAdPlacer)this.target, this.index, (Collection)this.arg);
                return;
            }
            case 7: {
                a0_2.k((a0_2)this.target, this.index, (String)this.arg);
                return;
            }
            case 8: {
                hd.M((hd)this.target, this.index, (String)this.arg);
                return;
            }
            case 9: {
                ((u)this.target).a((v)this.arg, this.index);
                return;
            }
            // Mode 10 and any unmatched value, such as 11 or -1, run this branch.
            default: {
                M1.a((M1)this.target, (ec_2)this.arg, this.index);
            }
        }
    }
}
