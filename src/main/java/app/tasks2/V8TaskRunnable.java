/*
 * Defers a static call on a V8 target: mode 0 runs V8.z, mode 1 runs V8.y, and any other value
 * runs V8.A.
 */
package app.tasks2;

import com.inmobi.media.V8;

public final class V8TaskRunnable implements Runnable {
  public final int mode;
  public final V8 target;

  public V8TaskRunnable(V8 v8, int i) {
    this.mode = i;
    this.target = v8;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        V8.z(this.target);
        return;
      case 1:
        V8.y(this.target);
        return;
      default:
        V8.A(this.target);
        return;
    }
  }
}
