/*
 * Carries an E1 instance and an AdMetaInfo to a later thread, where both go to E1.b when mode is 0
 * or to E1.a for every other mode.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1;

public final class PlayerInfoRunnable implements Runnable {
  public final int mode;
  public final AdMetaInfo info;
  public final E1 player;

  public PlayerInfoRunnable(E1 e1, AdMetaInfo adMetaInfo, int i) {
    this.mode = i;
    this.player = e1;
    this.info = adMetaInfo;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        E1.b(this.player, this.info);
        return;
      default:
        E1.a(this.player, this.info);
        return;
    }
  }
}
