/*
 * Captures a handler, an event name and two timestamps at construction so that a later invoke
 * call, given a df_2 target, can pass all of them to one of two static x80 methods chosen by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class AdEventCallback implements y91 {
    public final int kind;
    public final long endTime;
    public final String eventName;
    public final bf_2 sessionHandler;
    public final long startTime;

    public AdEventCallback(bf_2 sessionHandler, String eventName, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.sessionHandler = sessionHandler;
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void invoke(Object obj) {
        bf_2 handler = this.sessionHandler;
        String name = this.eventName;
        long start = this.startTime;
        // The cast throws ClassCastException if invoke receives anything other than a df_2.
        df_2 target = (df_2) obj;
        // Only kind 0 goes to x80.a. Every other value, including negatives, goes to x80.b with
        // the same argument order.
        switch (this.kind) {
            case 0: {
                long end = this.endTime;
                x80.a(handler, name, start, end, target);
                return;
            }
            default: {
                long end = this.endTime;
                x80.b(handler, name, start, end, target);
                return;
            }
        }
    }
}
