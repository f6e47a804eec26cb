/*
 * Defers one of four static calls on an m6_2 target by mode: 0 runs e, 1 runs b, 2 runs c, and any
 * other value runs d.
 */
package app.tasks2;

import com.inmobi.media.m6_2;

public final class MetricTaskRunnable implements Runnable {
  public final int mode;
  public final m6_2 target;

  public MetricTaskRunnable(m6_2 target, int i) {
    this.mode = i;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        m6_2.e(this.target);
        return;
      case 1:
        m6_2.b(this.target);
        return;
      case 2:
        m6_2.c(this.target);
        return;
      default:
        m6_2.d(this.target);
        return;
    }
  }
}
