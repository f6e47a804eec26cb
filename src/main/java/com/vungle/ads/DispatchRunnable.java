/*
 * Packs one deferred call into a Runnable. The constructor stores an opcode with a target and an
 * argument. Later, run switches on the opcode, casts both objects to the types that branch
 * expects, and passes them to one static or instance method. Most branches only forward the call,
 * but a few do the work inline, such as filling a settable future from a callable or running a
 * runnable under a thread priority and StrictMode policy. The caller must pair each opcode with
 * objects of the right types, because a wrong pairing only shows up as a ClassCastException when
 * run executes.
 */
package com.vungle.ads;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.util.Consumer;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.q6_2;
import com.inmobi.ads.InMobiBanner;
import com.maticoo.sdk.video.exo.M;
import com.my.target.g7_2;
import com.my.target.h6_2;
import com.my.target.lb_2;
import com.my.target.q5_2;
import com.my.target.r2_2;
import com.my.target.u1_2;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.load.c$c;

import common.NoValue;
import concurrent.SettableResult;
import concurrent.ThreadSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import futures.FutureHolder;
import io.appmetrica.analytics.impl.Dg;
import io.appmetrica.analytics.impl.Eg;
import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.Og;
import io.appmetrica.analytics.impl.U;
import io.appmetrica.analytics.impl.dc;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import tasks.Resumable;
import tasks.ResumableTask;
import tasks.TaskDispatcher;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Runs one of several deferred calls, selected by {@code opcode}, on {@code target} and {@code argument}.
 */
public final class DispatchRunnable implements Runnable {

    public final Object argument;
    public final Object target;
    /**
     * The opcode is fixed at construction along with target and argument, so an instance performs
     * the same single call each time run is invoked.
     */
    public final int opcode;

    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target and argument to the types its call needs and returns right after,
        // so exactly one call runs per invocation of run.
        switch (opcode) {
            case 0:
                x.a((x) target, (r1_2) argument);
                return;
            case 1:
                a0_2$a.b((a0_2) target, (r1_2) argument);
                return;
            case 2:
                u0_2$b.c((u0_2) target, (r1_2) argument);
                return;
            case 3:
                com.vungle.ads.internal.j_2.a(
                        (com.vungle.ads.internal.j_2) target,
                        (r1_2) argument);
                return;
            case 4:
                c$c.b(
                        (com.vungle.ads.internal.load.c) target, (com.vungle.ads.internal.downloader.i) argument);
                return;
            case 5:
                com.vungle.ads.internal.network.e.a((com.vungle.ads.internal.network.e) target, (String) argument);
                return;
            case 6:
                com.vungle.ads.internal.platform.a_2.a((com.vungle.ads.internal.platform.a_2) target,
                        (Consumer) argument);
                return;
            case 7:
                com.vungle.ads.internal.ui.d_2.b((com.vungle.ads.internal.ui.d_2) target, (WebView) argument);
                return;
            case 8:
                com.vungle.ads.internal.util.a_2.b((Context) target, (com.vungle.ads.internal.util.a_2) argument);
                return;
            case 9:
                com.vungle.ads.internal.util.i.b((String) target, (Function2) argument);
                return;
            case 10:
                com.vungle.ads.internal.util.i.a((String) target, (Function1) argument);
                return;
            case 11:
                // The priority and any StrictMode policy are applied to the thread executing run
                // before the wrapped runnable starts, so the runnable executes under them. With a
                // null policy the thread keeps the policy it already has, and nothing is restored
                // afterwards, so later work on the same thread inherits these settings.
                ThreadSettings this_ = (ThreadSettings) target;
                Runnable runnable = (Runnable) argument;
                android.os.Process.setThreadPriority(this_.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = this_.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 12:
                // The callable's result completes the holder's future. An Exception thrown by call
                // is stored with setException instead of escaping run, while an Error is not
                // caught and propagates to the thread running this.
                Callable callable = (Callable) target;
                SettableResult future = (SettableResult) ((FutureHolder) argument).future;
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            case 13:
                ((com.maticoo.sdk.video.exo.drm.i) target).b((M) argument);
                return;
            case 14:
                // Resumes the task on the given dispatcher, passing the NoValue singleton as the
                // value carried into it because this branch has no result of its own.
                Resumable resumable = (Resumable) target;
                TaskDispatcher dispatcher = (TaskDispatcher) argument;
                NoValue noValue = NoValue.INSTANCE;
                ((ResumableTask) resumable).resumeOn(dispatcher, noValue);
                return;
            case 15:
                q6_2.a((StartCallback) target, (StartError) argument);
                return;
            case 16:
                ((g7_2) target).a((ProgressBar) argument);
                return;
            case 17:
                ((h6_2) target).a((Context) argument);
                return;
            case 18:
                ((lb_2) target).f((String) argument);
                return;
            case 19:
                ((q5_2) target).a((Context) argument);
                return;
            case 20:
                ((com.my.target.q6_2.d_2) target).a((String) argument);
                return;
            case 21:
                ((r2_2) target).a((Context) argument);
                return;
            case 22:
                ((u1_2) target).a((HashMap) argument);
                return;
            case 23:
                Dg.a((Eg)target, (Og)argument);
                return;
            case 24:
                Eg.b((Og) target, (Throwable) argument);
                return;
            case 25:
                I0.a((I0) target, (PluginErrorDetails) argument);
                return;
            case 26:
                dc.a((dc)target, (U)argument);
                return;
            case 27:
                Store.a((Integer) target, (String) argument);
                return;
            case 28:
                InMobiBanner.a((InMobiBanner) target, (Function0) argument);
                return;
            // Reached for opcode 29 and for any other value outside 0 to 28, negative ones
            // included. An unexpected opcode therefore still casts its objects to these two types
            // and fails with ClassCastException when they do not match.
            default:
                com.yandex.mobile.ads.mediation.mintegral.k_2.a((com.yandex.mobile.ads.mediation.mintegral.k_2) target,
                        (Activity) argument);
        }
    }
}
