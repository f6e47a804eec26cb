/*
 * Defers a call that takes an object and a byte: mode 0 passes the target as a B0 to A0.a, and any
 * other mode passes it as a ge_2 to ge_2.a, so a target of the wrong type makes the cast throw.
 */
package app.tasks2;

import com.inmobi.media.A0;
import com.inmobi.media.B0;
import com.inmobi.media.ge_2;

public final class ByteTaskRunnable implements Runnable {
  public final int mode;
  public final byte flag;
  public final Object target;

  public ByteTaskRunnable(Object obj, byte b, int i) {
    this.mode = i;
    this.target = obj;
    this.flag = b;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        A0.a((B0) this.target, this.flag);
        return;
      default:
        ge_2.a((ge_2) this.target, this.flag);
        return;
    }
  }
}
