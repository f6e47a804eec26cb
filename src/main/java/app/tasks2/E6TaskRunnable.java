/*
 * Defers a call on an E6 instance: mode 0 runs E6.b, and any other mode runs E6.a, both with the
 * stored target.
 */
package app.tasks2;

import com.inmobi.media.E6;

public final class E6TaskRunnable implements Runnable {
  public final int mode;
  public final E6 target;

  public E6TaskRunnable(E6 e6, int i) {
    this.mode = i;
    this.target = e6;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        E6.b(this.target);
        return;
      default:
        E6.a(this.target);
        return;
    }
  }
}
