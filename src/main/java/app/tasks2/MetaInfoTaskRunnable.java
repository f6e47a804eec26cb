/*
 * Carries an o6_2 target and an AdMetaInfo to a later thread, then passes both to o6_2.y when mode
 * is 0 or to o6_2.x for any other mode.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.o6_2;

public final class MetaInfoTaskRunnable implements Runnable {
  public final int mode;
  public final AdMetaInfo info;
  public final o6_2 target;

  public MetaInfoTaskRunnable(o6_2 target, AdMetaInfo adMetaInfo, int i) {
    this.mode = i;
    this.target = target;
    this.info = adMetaInfo;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        o6_2.y(this.target, this.info);
        return;
      default:
        o6_2.x(this.target, this.info);
        return;
    }
  }
}
