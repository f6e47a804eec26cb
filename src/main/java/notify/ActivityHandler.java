package notify;

import android.app.Activity;

import unnamed.DispatchingFunction;

/**
 * Holds an activity together with a handler function.
 */
public final class ActivityHandler {
    public final Activity activity;
    public final DispatchingFunction handler;

    /**
     * Both fields are final, so the pairing never changes after construction.
     */
    public ActivityHandler(Activity activity, DispatchingFunction handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
