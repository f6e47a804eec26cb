/*
 * Touch listener that passes each event, together with the activity and the touched view, to one
 * of four static InMobiAdActivity handlers chosen by action. The handler's boolean becomes
 * onTouch's result, which tells Android whether the touch was consumed.
 */
package inmobi;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdActivityTouchListener implements View.OnTouchListener {
    public final InMobiAdActivity activity;
    public final int action;

    public AdActivityTouchListener(InMobiAdActivity inMobiAdActivity, int action) {
        this.action = action;
        this.activity = inMobiAdActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Values 0, 1 and 2 pick a, b and c; every other value, negative ones included, goes to d.
        switch (this.action) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
