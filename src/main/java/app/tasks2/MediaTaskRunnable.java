/*
 * Defers one of four static calls on an l9_2 target chosen by mode; 0, 1 and 2 select c, b and a,
 * and every other value selects e.
 */
package app.tasks2;

import com.inmobi.media.l9_2;

public final class MediaTaskRunnable implements Runnable {
  public final int mode;
  public final l9_2 target;

  public MediaTaskRunnable(l9_2 target, int i) {
    this.mode = i;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        l9_2.c(this.target);
        return;
      case 1:
        l9_2.b(this.target);
        return;
      case 2:
        l9_2.a(this.target);
        return;
      default:
        l9_2.e(this.target);
        return;
    }
  }
}
