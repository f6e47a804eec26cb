/*
 * Holds a tf source, a Cc, an lc and an ec_2 value so that all four can be passed together, in
 * that order, to kc.a for mode 0 or to kc.b for any other mode when the runnable is run.
 */
package app.tasks2;

import com.inmobi.media.Cc;
import com.inmobi.media.ec_2;
import com.inmobi.media.kc;
import com.inmobi.media.lc;
import com.inmobi.media.tf;

public final class PairedTaskRunnable implements Runnable {
  public final int mode;
  public final Cc filter;
  public final lc listener;
  public final ec_2 options;
  public final tf source;

  public PairedTaskRunnable(tf source, Cc filter, lc listener, ec_2 options, int i) {
    this.mode = i;
    this.source = source;
    this.filter = filter;
    this.listener = listener;
    this.options = options;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        kc.a(this.source, this.filter, this.listener, this.options);
        return;
      default:
        kc.b(this.source, this.filter, this.listener, this.options);
        return;
    }
  }
}
