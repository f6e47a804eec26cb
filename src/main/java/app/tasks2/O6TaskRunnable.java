/*
 * Defers a static call on an o6_2 target; mode 0 selects B, mode 1 selects z, and any other mode
 * selects A.
 */
package app.tasks2;

import com.inmobi.media.o6_2;

public final class O6TaskRunnable implements Runnable {
  public final int mode;
  public final o6_2 target;

  public O6TaskRunnable(o6_2 target, int i) {
    this.mode = i;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        o6_2.B(this.target);
        return;
      case 1:
        o6_2.z(this.target);
        return;
      default:
        o6_2.A(this.target);
        return;
    }
  }
}
