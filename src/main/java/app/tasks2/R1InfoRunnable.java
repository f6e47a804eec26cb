/*
 * Carries an R1 target and an AdMetaInfo to a later thread and passes both to R1.y for mode 0 or
 * to R1.z for any other mode.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R1;

public final class R1InfoRunnable implements Runnable {
  public final int mode;
  public final AdMetaInfo info;
  public final R1 target;

  public R1InfoRunnable(R1 r1, AdMetaInfo adMetaInfo, int i) {
    this.mode = i;
    this.target = r1;
    this.info = adMetaInfo;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        R1.y(this.target, this.info);
        return;
      default:
        R1.z(this.target, this.info);
        return;
    }
  }
}
