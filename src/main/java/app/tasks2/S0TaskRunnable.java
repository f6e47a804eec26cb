/*
 * Defers a call on an S0 target: modes 0 and 1 go through K0.a and K0.b, and any other mode calls
 * S0.e directly.
 */
package app.tasks2;

import com.inmobi.media.K0;
import com.inmobi.media.S0;

public final class S0TaskRunnable implements Runnable {
  public final int mode;
  public final S0 target;

  public S0TaskRunnable(S0 s0, int i) {
    this.mode = i;
    this.target = s0;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        K0.a(this.target);
        return;
      case 1:
        K0.b(this.target);
        return;
      default:
        S0.e(this.target);
        return;
    }
  }
}
