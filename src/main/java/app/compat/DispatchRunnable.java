/*
 * Packages a call with three arguments so it can be handed to anything that runs a Runnable and
 * executed later. The constructor only stores values and checks nothing; in run() the opcode picks
 * one of thirty branches and casts each argument to the type that branch needs. Targets come from
 * several libraries, including Room's QueryInterceptorDatabase and WorkManager's Processor and
 * WorkerUpdater. Each caller must pair an opcode with arguments of matching types, because the
 * class itself keeps no record of which combination is valid.
 */
package app.compat;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.impl.b1;
import com.applovin.impl.b8_2;
import com.applovin.impl.g5_2;
import com.applovin.impl.j4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r0_2;
import com.applovin.impl.t4_2;
import com.applovin.impl.u4_2;
import com.applovin.impl.v0_2;
import com.applovin.impl.v3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.m0_2;
import com.maticoo.sdk.video.exo.o0_2;
import com.maticoo.sdk.video.exo.source.u;
import com.maticoo.sdk.video.exo.video.w;
import com.maticoo.sdk.video.guava.Z;
import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.ae3;
import com.yandex.mobile.ads.impl.ah1;
import com.yandex.mobile.ads.impl.aj1;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.ik_2;
import com.yandex.mobile.ads.impl.k80;
import com.yandex.mobile.ads.impl.kn1;
import com.yandex.mobile.ads.impl.ly;
import com.yandex.mobile.ads.impl.o01;
import com.yandex.mobile.ads.impl.qm1;
import com.yandex.mobile.ads.impl.rg1;
import com.yandex.mobile.ads.impl.vl;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.wd3;
import com.yandex.mobile.ads.impl.wg1;
import com.yandex.mobile.ads.impl.yh1;
import com.yandex.mobile.ads.impl.zg1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import work.WorkerFuture;

/**
 * Deferred call; the opcode selects which target receives the three stored arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own case; any other value, including negatives, runs the default
     * branch.
     */
    public final int opcode;
    /**
     * arg0 is either the receiver or the first argument to a static helper; in most static cases
     * it is an instance of the helper's own class, but not for opcodes 6 and 23.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * The opcode comes last here, after the three arguments. A mismatched combination shows up
     * only later, as a ClassCastException thrown from run().
     */
    public DispatchRunnable(Object arg0, Object arg1, Object arg2, int n) {
        this.opcode = n;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Each branch casts before calling, and casting null succeeds, so null arguments reach the
        // target unchanged; a null arg0 in a branch that calls an instance method on it throws
        // NullPointerException.
        switch (opcode) {
            case 0: {
                ((m0_2)this.arg0).a((Z)this.arg1, (u)this.arg2);
                break;
            }
            // Opcodes 1 and 2 call a on the same receiver type with the same Pair; the cast of
            // arg2, to source.p_2 or to Exception, decides which overload runs.
            case 1: {
                ((o0_2)this.arg0).a((Pair)this.arg1, (com.maticoo.sdk.video.exo.source.p_2)this.arg2);
                break;
            }
            case 2: {
                ((o0_2)this.arg0).a((Pair)this.arg1, (Exception)this.arg2);
                break;
            }
            // Opcodes 3 and 4 both pass a String to QueryInterceptorDatabase helpers, 3 with an
            // Object[] and 4 with an ArrayList, so the opcode must match the container the caller
            // holds.
            case 3: {
                QueryInterceptorDatabase.n((QueryInterceptorDatabase)this.arg0, (String)this.arg1, (Object[])this.arg2);
                break;
            }
            case 4: {
                QueryInterceptorDatabase.a((QueryInterceptorDatabase)this.arg0, (String)this.arg1, (ArrayList)this.arg2);
                break;
            }
            case 5: {
                Processor.c((Processor)this.arg0, (WorkerFuture)this.arg1, (WorkerWrapper)this.arg2);
                break;
            }
            case 6: {
                // Here the first argument is the SettableFuture, not an instance of WorkerUpdater.
                WorkerUpdater.b((SettableFuture)this.arg0, (WorkManagerImpl)this.arg1, (WorkRequest)this.arg2);
                break;
            }
            // Opcodes 7 and 8 call b with identical argument types on two different classes both
            // named w, one in a video package and one in an audio package, so only the fully
            // qualified cast tells them apart.
            case 7: {
                ((w)this.arg0).b((M)this.arg1, (com.maticoo.sdk.video.exo.decoder.k_2)this.arg2);
                break;
            }
            case 8: {
                ((com.maticoo.sdk.video.exo.audio.w)this.arg0).b((M)this.arg1, (com.maticoo.sdk.video.exo.decoder.k_2)this.arg2);
                break;
            }
            // Opcodes 9 and 11 share the same argument types, vr0 then k80, and differ only in the
            // receiver class.
            case 9: {
                ((ac3)this.arg0).b((vr0)this.arg1, (k80)this.arg2);
                break;
            }
            case 10: {
                aj1.a((aj1)this.arg0, (View)this.arg1, (vl)this.arg2);
                break;
            }
            case 11: {
                ((ik_2)this.arg0).b((vr0)this.arg1, (k80)this.arg2);
                break;
            }
            case 12: {
                kn1.a((kn1)this.arg0, (Context)this.arg1, (ly)this.arg2);
                break;
            }
            case 13: {
                qm1.a((qm1)this.arg0, (String)this.arg1, (Throwable)this.arg2);
                break;
            }
            case 14: {
                ((rg1)this.arg0).a((o01)this.arg1, (wg1)this.arg2);
                break;
            }
            case 15: {
                yh1.a((yh1)this.arg0, (ae3)this.arg1, (wd3)this.arg2);
                break;
            }
            case 16: {
                ((zg1)this.arg0).a((ah1)this.arg1, (fg1)this.arg2);
                break;
            }
            case 17: {
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2)this.arg0, (String)this.arg1, (String)this.arg2);
                break;
            }
            case 18: {
                b1.a((b1)this.arg0, (com.applovin.impl.sdk.ad.b)this.arg1, (CustomTabsSession)this.arg2);
                break;
            }
            // Opcodes 18 and 19 both keep the CustomTabsSession in arg2; 18 expects a single ad
            // object in arg1 and 19 a List.
            case 19: {
                b1.b((b1)this.arg0, (List)this.arg1, (CustomTabsSession)this.arg2);
                break;
            }
            case 20: {
                b8_2.e((b8_2)this.arg0, (com.applovin.impl.sdk.network.e)this.arg1, (AppLovinPostbackListener)this.arg2);
                break;
            }
            case 21: {
                g5_2.e((g5_2)this.arg0, (u4_2)this.arg1, (t4_2.a_2)this.arg2);
                break;
            }
            case 22: {
                j4_2.d((j4_2)this.arg0, (Executor)this.arg1, (j4_2.b)this.arg2);
                break;
            }
            case 23: {
                // l2_2.B receives the listener first, not an l2_2 instance.
                l2_2.B((MaxAdReviewListener)this.arg0, (String)this.arg1, (MaxAd)this.arg2);
                break;
            }
            case 24: {
                MaxAdViewImpl.b((MaxAdViewImpl)this.arg0, (com.applovin.impl.mediation.ads.a_2.a_3)this.arg1,
                        (com.applovin.impl.mediation.d_2.b)this.arg2);
                break;
            }
            case 25: {
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b)this.arg0, (String)this.arg1, (MaxError)this.arg2);
                break;
            }
            case 26: {
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b)this.arg0,
                        (com.applovin.impl.sdk.network.d_2)this.arg1, (AppLovinPostbackListener)this.arg2);
                break;
            }
            case 27: {
                v0_2.b((v0_2)this.arg0, (r0_2)this.arg1, (Activity)this.arg2);
                break;
            }
            case 28: {
                v3.b((v3)this.arg0, (View)this.arg1, (List)this.arg2);
                break;
            }
            // Opcode 29 and any unmatched value, such as 30 or -1, end here; arg2 must be a
            // Runnable and may itself be another DispatchRunnable.
            default: {
                v3.c((v3)this.arg0, (String)this.arg1, (Runnable)this.arg2);
            }
        }
    }
}
