/*
 * Defers one of six static v6_2 calls that each take the target and two strings, with mode picking
 * the call: 0 to b, 1 to f, 2 to d, 3 to e, 4 to a, and any other value to c.
 */
package app.tasks2;

import com.inmobi.media.v6_2;

public final class V6StringPairRunnable implements Runnable {
  public final int mode;
  public final String first;
  public final String second;
  public final v6_2 target;

  public V6StringPairRunnable(v6_2 target, String str, String str2, int i) {
    this.mode = i;
    this.target = target;
    // first and second keep the order given to the constructor and reach every call in that order.
    this.first = str;
    this.second = str2;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        v6_2.b(this.target, this.first, this.second);
        return;
      case 1:
        v6_2.f(this.target, this.first, this.second);
        return;
      case 2:
        v6_2.d(this.target, this.first, this.second);
        return;
      case 3:
        v6_2.e(this.target, this.first, this.second);
        return;
      case 4:
        v6_2.a(this.target, this.first, this.second);
        return;
      default:
        v6_2.c(this.target, this.first, this.second);
        return;
    }
  }
}
