/*
 * Defers a call to D8 that receives only a WeakReference, so a late run does not by itself keep
 * the referent reachable; mode 0 selects D8.b and any other mode D8.a.
 */
package app.tasks2;

import com.inmobi.media.D8;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunnable implements Runnable {
  public final int mode;
  public final WeakReference reference;

  public WeakRefTaskRunnable(WeakReference weakReference, int i) {
    this.mode = i;
    this.reference = weakReference;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        D8.b(this.reference);
        return;
      default:
        D8.a(this.reference);
        return;
    }
  }
}
