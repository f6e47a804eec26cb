/*
 * Defers a static call on an Ab target until run: mode 0 calls Ab.a, and every other mode,
 * negatives included, calls Ab.b.
 */
package app.tasks2;

import com.inmobi.media.Ab;

public final class AdTaskRunnable implements Runnable {
  public final int mode;
  public final Ab target;

  public AdTaskRunnable(Ab ab, int i) {
    this.mode = i;
    this.target = ab;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        Ab.a(this.target);
        return;
      default:
        Ab.b(this.target);
        return;
    }
  }
}
