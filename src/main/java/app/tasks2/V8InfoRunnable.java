/*
 * Carries a V8 target and an AdMetaInfo to a later thread, then passes both to V8.x for mode 0 or
 * to V8.C for any other mode.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.V8;

public final class V8InfoRunnable implements Runnable {
  public final int mode;
  public final AdMetaInfo info;
  public final V8 target;

  public V8InfoRunnable(V8 v8, AdMetaInfo adMetaInfo, int i) {
    this.mode = i;
    this.target = v8;
    this.info = adMetaInfo;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        V8.x(this.target, this.info);
        return;
      default:
        V8.C(this.target, this.info);
        return;
    }
  }
}
