/*
 * Defers a static call on a T7 target; mode 0 runs T7.b, mode 1 runs T7.a, and any other value
 * runs T7.d.
 */
package app.tasks2;

import com.inmobi.media.T7;

public final class T7TaskRunnable implements Runnable {
  public final int mode;
  public final T7 target;

  public T7TaskRunnable(T7 t7, int i) {
    this.mode = i;
    this.target = t7;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        T7.b(this.target);
        return;
      case 1:
        T7.a(this.target);
        return;
      default:
        T7.d(this.target);
        return;
    }
  }
}
