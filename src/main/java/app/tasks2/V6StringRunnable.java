/*
 * Defers a static call on a v6_2 target with one String: mode 0 runs v6_2.a, mode 1 runs v6_2.b,
 * and every other mode runs v6_2.c.
 */
package app.tasks2;

import com.inmobi.media.v6_2;

public final class V6StringRunnable implements Runnable {
  public final int mode;
  public final String value;
  public final v6_2 target;

  public V6StringRunnable(v6_2 target, String str, int i) {
    this.mode = i;
    this.target = target;
    this.value = str;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        v6_2.a(this.target, this.value);
        return;
      case 1:
        v6_2.b(this.target, this.value);
        return;
      default:
        v6_2.c(this.target, this.value);
        return;
    }
  }
}
