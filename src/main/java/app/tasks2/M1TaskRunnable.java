/*
 * Defers one of five static calls on an M1 instance, chosen by mode: 0 goes to c, 1 to g, 2 to d,
 * 3 to f, and any other value to e.
 */
package app.tasks2;

import com.inmobi.media.M1;

public final class M1TaskRunnable implements Runnable {
  public final int mode;
  public final M1 target;

  public M1TaskRunnable(M1 m1, int i) {
    this.mode = i;
    this.target = m1;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        M1.c(this.target);
        return;
      case 1:
        M1.g(this.target);
        return;
      case 2:
        M1.d(this.target);
        return;
      case 3:
        M1.f(this.target);
        return;
      default:
        M1.e(this.target);
        return;
    }
  }
}
