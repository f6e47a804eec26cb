/*
 * Defers a call that takes an S0 target and an ec_2 value, sending both to S0.c when mode is 0 and
 * to S0.b for any other mode.
 */
package app.tasks2;

import com.inmobi.media.S0;
import com.inmobi.media.ec_2;

public final class S0RequestRunnable implements Runnable {
  public final int mode;
  public final ec_2 request;
  public final S0 target;

  public S0RequestRunnable(S0 s0, ec_2 request, int i) {
    this.mode = i;
    this.target = s0;
    this.request = request;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        S0.c(this.target, this.request);
        return;
      default:
        S0.b(this.target, this.request);
        return;
    }
  }
}
