/*
 * Defers a call to P0 that takes an S0 target and a WeakReference, so the runnable holds the
 * referent only weakly until it runs; mode 0 selects P0.a and any other mode P0.b.
 */
package app.tasks2;

import com.inmobi.media.P0;
import com.inmobi.media.S0;

import java.lang.ref.WeakReference;

public final class S0WeakTaskRunnable implements Runnable {
  public final int mode;
  public final WeakReference reference;
  public final S0 target;

  public S0WeakTaskRunnable(S0 s0, WeakReference weakReference, int i) {
    this.mode = i;
    this.target = s0;
    this.reference = weakReference;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        P0.a(this.target, this.reference);
        return;
      default:
        P0.b(this.target, this.reference);
        return;
    }
  }
}
