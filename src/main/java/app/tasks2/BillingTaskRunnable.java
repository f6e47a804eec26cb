/*
 * Defers a call taking a Function1 and a ub_2 result, in that order: mode 0 goes to ob_2.a, mode 1
 * to ub_2.a, and any other mode to ub_2.b.
 */
package app.tasks2;

import com.inmobi.media.ob_2;
import com.inmobi.media.ub_2;

import kotlin.jvm.functions.Function1;

public final class BillingTaskRunnable implements Runnable {
  public final int mode;
  public final ub_2 result;
  public final Function1 owner;

  public BillingTaskRunnable(Function1 oneArgFunction, ub_2 result, int i) {
    this.mode = i;
    this.owner = oneArgFunction;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        ob_2.a(this.owner, this.result);
        return;
      case 1:
        ub_2.a(this.owner, this.result);
        return;
      default:
        ub_2.b(this.owner, this.result);
        return;
    }
  }
}
