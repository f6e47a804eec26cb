/*
 * Defers a three-argument call on a zg1 target until run. The source, event info and event data
 * are captured at construction so the call can be posted elsewhere.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.ah1;
import com.yandex.mobile.ads.impl.da1;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.zg1;

public final class EventDispatchRunnable implements Runnable {
    public final int kind;
    public final zg1 target;
    public final ah1 source;
    public final da1 eventInfo;
    public final fg1 eventData;

    public EventDispatchRunnable(zg1 target, ah1 source, da1 eventInfo, fg1 eventData, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.eventInfo = eventInfo;
        this.eventData = eventData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 invokes a, kind 1 invokes c, and any other value invokes b. All three receive the
        // same captured arguments in the same order.
        switch (this.kind) {
            case 0:
                this.target.a(this.source, this.eventInfo, this.eventData);
                return;
            case 1:
                this.target.c(this.source, this.eventInfo, this.eventData);
                return;
            default:
                this.target.b(this.source, this.eventInfo, this.eventData);
                return;
        }
    }
}
