/*
 * Forwards MediaPlayer video-size changes, with the new width and height, to l9_2.c when mode is 0
 * or to v7_2.a for any other mode.
 */
package app.tasks2;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.l9_2;
import com.inmobi.media.v7_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  public final int mode;
  /**
   * Stored as a View; mode 0 needs an l9_2 here and any other mode a v7_2, else the cast throws.
   */
  public final View view;

  public VideoSizeListener(View view, int i) {
    this.mode = i;
    this.view = view;
  }

  @Override
  public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
    switch (this.mode) {
      case 0:
        l9_2.c((l9_2) this.view, mediaPlayer, i, i2);
        return;
      default:
        v7_2.a((v7_2) this.view, mediaPlayer, i, i2);
        return;
    }
  }
}
