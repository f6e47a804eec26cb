/*
 * Defers a call that takes a z5_2 target and an Ib value, passing both to s_2.b in
 * com.inmobi.media for mode 0 or to s_2.d for any other mode.
 */
package app.tasks2;

import com.inmobi.media.Ib;
import com.inmobi.media.z5_2;

public final class Z5RequestRunnable implements Runnable {
  public final int mode;
  public final Ib request;
  public final z5_2 target;

  public Z5RequestRunnable(z5_2 target, Ib ib, int i) {
    this.mode = i;
    this.target = target;
    this.request = ib;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        com.inmobi.media.s_2.b(this.target, this.request);
        return;
      default:
        com.inmobi.media.s_2.d(this.target, this.request);
        return;
    }
  }
}
