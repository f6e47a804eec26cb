/*
 * Defers an o0_2.a call that takes the owner, a View or Activity, a time, a flag and a Jb value in
 * that order; mode decides which overload runs.
 */
package app.tasks2;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.Jb;
import com.inmobi.media.o0_2;

public final class KeyEventRunnable implements Runnable {
  public final int mode;
  /**
   * Declared as KeyEvent.Callback, which Android's View and Activity both implement; mode 0 casts
   * it to View, any other mode to Activity, and a mismatch throws ClassCastException.
   */
  public final KeyEvent.Callback callback;
  public final boolean enabled;
  public final Jb options;
  public final o0_2 owner;
  public final long time;

  public KeyEventRunnable(o0_2 owner, KeyEvent.Callback callback, long time, boolean enabled, Jb options, int i) {
    this.mode = i;
    this.owner = owner;
    this.callback = callback;
    this.time = time;
    this.enabled = enabled;
    this.options = options;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        o0_2.a(this.owner, (View) this.callback, this.time, this.enabled, this.options);
        return;
      default:
        o0_2.a(this.owner, (Activity) this.callback, this.time, this.enabled, this.options);
        return;
    }
  }
}
