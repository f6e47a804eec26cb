/*
 * Packs a deferred call into a Runnable: an integer action selects one of thirty branches, and
 * receiver and argument are cast to the types that branch expects before a fixed method is called.
 * Most branches forward to a single static or instance method. Action 16 installs a value provider
 * into a deferred slot exactly once. Action 17 either queues a provider or resolves it into a set
 * at once. Any action outside 0 to 28 takes the default branch.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import components.DeferredProvider;
import components.PendingSet;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.E;
import com.maticoo.sdk.video.exo.F0;
import com.maticoo.sdk.video.exo.I;
import com.maticoo.sdk.video.exo.audio.V;
import com.maticoo.sdk.video.exo.util.G;
import com.maticoo.sdk.video.exo.util.i;
import com.maticoo.sdk.video.exo.video.w;
import com.maticoo.sdk.video.exo.video.y;
import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.ak0;
import com.yandex.mobile.ads.impl.ck2;
import com.yandex.mobile.ads.impl.dk0;
import com.yandex.mobile.ads.impl.e9;
import com.yandex.mobile.ads.impl.eo;
import com.yandex.mobile.ads.impl.gd2;
import com.yandex.mobile.ads.impl.hk0;
import com.yandex.mobile.ads.impl.i71;
import com.yandex.mobile.ads.impl.ik_2;
import com.yandex.mobile.ads.impl.iq2;
import com.yandex.mobile.ads.impl.j82;
import com.yandex.mobile.ads.impl.jc3;

import java.util.List;

import async.WorkFuture;

import inject.ValueProvider;

public final class DispatchRunnable implements Runnable {

  /**
   * Selects the branch in run(). The fields are final, so a given instance always repeats the same
   * call.
   */
  public final int action;
  /**
   * The object the chosen branch acts on. It is cast without checks, so a type that does not match
   * the action fails with ClassCastException when run.
   */
  public final Object receiver;
  public final Object argument;

  public DispatchRunnable(int action, Object receiver, Object argument) {
    this.action = action;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final void run() {
    // Example: action 14 with a receiver of type w and a String argument calls b on that receiver
    // with the string.
    switch (action) {
      case 0:
        ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.receiver, (WorkFuture) this.argument);
        return;
      case 1:
        ((A) this.receiver).a((E) this.argument);
        return;
      case 2:
        ((I) this.receiver).b((F0) this.argument);
        return;
      case 3:
        ((com.maticoo.sdk.video.exo.util.I) this.receiver).a((G) this.argument);
        return;
      case 4:
        TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.receiver, (Uri) this.argument);
        return;
      case 5:
        ViewTransition.a((ViewTransition) this.receiver, (View[]) this.argument);
        return;
      case 6:
        ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.receiver, (Typeface) this.argument);
        return;
      case 7:
        MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.receiver, (String[]) this.argument);
        return;
      case 8:
        TransactionExecutor.a((Runnable) this.receiver, (TransactionExecutor) this.argument);
        return;
      case 9:
        WorkerWrapper.a((WorkerWrapper) this.receiver, (WorkFuture) this.argument);
        return;
      case 10:
        TimeLimiter.a((TimeLimiter) this.receiver, (StartStopToken) this.argument);
        return;
      case 11:
        ConstraintTracker.a((List) this.receiver, (ConstraintTracker) this.argument);
        return;
      case 12:
        WorkForegroundRunnable.a((WorkForegroundRunnable) this.receiver, (SettableFuture) this.argument);
        return;
      // Actions 13, 14 and 15 share the receiver type w and differ only in the method called and
      // the argument type.
      case 13:
        ((w) this.receiver).a((y) this.argument);
        return;
      case 14:
        ((w) this.receiver).b((String) this.argument);
        return;
      case 15:
        ((w) this.receiver).a((Exception) this.argument);
        return;
      case 16:
        final DeferredProvider deferred = (DeferredProvider) this.receiver;
        final ValueProvider delegate = (ValueProvider) this.argument;
        // This check runs before the lock is taken. A second provide on the same deferred slot
        // throws IllegalStateException, because the slot must still hold the EMPTY marker.
        if (deferred.delegate != DeferredProvider.EMPTY) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        androidx.work.impl.utils.c handler;
        // Swapping the handler out and the delegate in under the deferred object's lock keeps
        // other synchronized readers from seeing one change without the other.
        synchronized (deferred) {
          handler = deferred.handler;
          deferred.handler = null;
          deferred.delegate = delegate;
        }
        // Calling getClass() on the removed handler throws NullPointerException when no handler
        // was stored.
        handler.getClass();
        return;
      case 17:
        final PendingSet pendingSet = (PendingSet) this.receiver;
        final ValueProvider provider = (ValueProvider) this.argument;
        synchronized (pendingSet) {
          // A null values list means values are not collected yet, so the provider is queued in
          // pending. Otherwise it is resolved now with get() and its result added.
          if (pendingSet.values == null) {
            pendingSet.pending.add(provider);
          } else {
            pendingSet.values.add(provider.get());
          }
        }
        return;
      case 18:
        V.a((AudioTrack) this.receiver, (i) this.argument);
        return;
      case 19:
        ((com.maticoo.sdk.video.exo.audio.w) this.receiver).b((String) this.argument);
        return;
      case 20:
        ((ac3) this.receiver).b((String) this.argument);
        return;
      case 21:
        ((ac3) this.receiver).a((jc3) this.argument);
        return;
      case 22:
        ((ac3) this.receiver).a((Exception) this.argument);
        return;
      case 23:
        ((ak0) this.receiver).a((dk0) this.argument);
        return;
      case 24:
        ck2.a((ck2) this.receiver, (Activity) this.argument);
        return;
      case 25:
        eo.a((eo) this.receiver, (e9) this.argument);
        return;
      case 26:
        ((gd2) this.receiver).b((iq2) this.argument);
        return;
      case 27:
        ((hk0) this.receiver).b((j82) this.argument);
        return;
      case 28:
        i71.b((i71) this.receiver, (e9) this.argument);
        return;
      // Any action that is not 0 to 28, negative values included, lands here and expects a
      // receiver of type ik_2 and a String argument.
      default:
        ((ik_2) this.receiver).b((String) this.argument);
    }
  }
}
