/*
 * Folds many deferred one-argument calls into one Runnable type: the constructor stores a target
 * and a mode, and run chooses both the static call and the cast for that mode. Modes 0 to 28 each
 * have their own case, and any other value, including negatives, runs PendingJob.execute. Since
 * target is an Object, each caller must pair a mode with a target of the type its case casts to,
 * or run throws ClassCastException.
 */
package app.tasks2;

import android.net.Network;
import android.webkit.WebView;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.A0;
import com.inmobi.media.A7;
import com.inmobi.media.B0;
import com.inmobi.media.E1;
import com.inmobi.media.F;
import com.inmobi.media.G1;
import com.inmobi.media.I;
import com.inmobi.media.J4;
import com.inmobi.media.M2;
import com.inmobi.media.O4;
import com.inmobi.media.Oe;
import com.inmobi.media.W9;
import com.inmobi.media.Y1;
import com.inmobi.media.Y3;
import com.inmobi.media.Ya;
import com.inmobi.media.c1;
import com.inmobi.media.e3;
import com.inmobi.media.ic;
import com.inmobi.media.j5_2;
import com.inmobi.media.k_2;
import com.inmobi.media.kf_2;
import com.inmobi.media.lf;
import com.inmobi.media.q2_2;
import com.inmobi.media.r3_2;
import com.inmobi.media.t1_2;
import com.inmobi.media.x1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;

import java.util.ArrayList;

import jobs.PendingJob;

import org.json.JSONObject;

import sheets.SettlingTracker;

public final class DispatchRunnable implements Runnable {
  public final int mode;
  /**
   * For example, mode 11 needs a JSONObject here and mode 21 a String.
   */
  public final Object target;

  public DispatchRunnable(Object obj, int i) {
    this.mode = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        A0.a((B0) this.target);
        return;
      case 1:
        A7.a((A7) this.target);
        return;
      case 2:
        E1.a((E1) this.target);
        return;
      case 3:
        F.a((I) this.target);
        return;
      case 4:
        G1.a((G1) this.target);
        return;
      case 5:
        J4.a((J4) this.target);
        return;
      case 6:
        M2.a((ArrayList) this.target);
        return;
      case 7:
        O4.a((O4) this.target);
        return;
      case 8:
        Oe.a((Oe) this.target);
        return;
      case 9:
        W9.a((W9) this.target);
        return;
      case 10:
        Y1.a((Y1) this.target);
        return;
      case 11:
        Ya.b((JSONObject) this.target);
        return;
      case 12:
        com.inmobi.media.b.b((com.inmobi.media.b) this.target);
        return;
      case 13:
        c1.a((c1) this.target);
        return;
      case 14:
        com.inmobi.media.d0_2.a((com.inmobi.media.d0_2) this.target);
        return;
      case 15:
        e3.a((e3) this.target);
        return;
      case 16:
        ic.a((ic) this.target);
        return;
      case 17:
        j5_2.a((Y3) this.target);
        return;
      case 18:
        kf_2.a((lf) this.target);
        return;
      case 19:
        q2_2.a((WebView) this.target);
        return;
      case 20:
        r3_2.b((Network) this.target);
        return;
      // Modes 21 and 22 both call t1_2.b; the cast picks the String or the k_2 overload at compile
      // time.
      case 21:
        t1_2.b((String) this.target);
        return;
      case 22:
        t1_2.b((k_2) this.target);
        return;
      case 23:
        x1_2.a((x1_2) this.target);
        return;
      case 24:
        // Mode 24 is the only case with logic of its own: it steps a side-sheet settle through the
        // ViewDragHelper held by the SideSheetBehavior in tracker.behavior.
        SettlingTracker tracker = (SettlingTracker) this.target;
        // Cleared before anything else, recording that this posted run has happened.
        tracker.posted = false;
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
        ViewDragHelper viewDragHelper = sideSheetBehavior.i;
        // A missing helper, or continueSettling(true) returning false, means settling is over;
        // when it returns true the helper has moved the view another step.
        if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
          // 2 is the settling state
          if (sideSheetBehavior.h == 2) {
            sideSheetBehavior.a(tracker.targetState);
          }
        } else {
          // Still settling, so the tracker is asked again to settle to the same targetState.
          tracker.settleTo(tracker.targetState);
          return;
        }
        break;
      case 25:
        ((com.maticoo.sdk.video.exo.mediacodec.f_2) this.target).b();
        return;
      case 26:
        com.yandex.mobile.ads.mediation.unityads.b.a((com.yandex.mobile.ads.mediation.unityads.b) this.target);
        return;
      case 27:
        InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
        return;
      case 28:
        InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
        return;
      default:
        PendingJob.execute((PendingJob) this.target);
        return;
    }
  }
}
