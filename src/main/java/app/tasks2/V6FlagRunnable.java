/*
 * Carries an ec_2 target, a boolean, a v6_2 owner and a String to a later thread, then passes them
 * in that order to v6_2.b for mode 0 or v6_2.a for any other mode.
 */
package app.tasks2;

import com.inmobi.media.ec_2;
import com.inmobi.media.v6_2;

public final class V6FlagRunnable implements Runnable {
  public final int mode;
  public final String value;
  public final boolean flag;
  public final v6_2 owner;
  public final ec_2 target;

  public V6FlagRunnable(ec_2 target, boolean flag, v6_2 owner, String str, int i) {
    this.mode = i;
    this.target = target;
    this.flag = flag;
    this.owner = owner;
    this.value = str;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        v6_2.b(this.target, this.flag, this.owner, this.value);
        return;
      default:
        v6_2.a(this.target, this.flag, this.owner, this.value);
        return;
    }
  }
}
