/*
 * Defers a static call on a v6_2 target with no other arguments; mode 0 selects a, mode 1 selects
 * b, and any other mode selects c.
 */
package app.tasks2;

import com.inmobi.media.v6_2;

public final class V6TaskRunnable implements Runnable {
  public final int mode;
  public final v6_2 target;

  public V6TaskRunnable(v6_2 target, int i) {
    this.mode = i;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        v6_2.a(this.target);
        return;
      case 1:
        v6_2.b(this.target);
        return;
      default:
        v6_2.c(this.target);
        return;
    }
  }
}
