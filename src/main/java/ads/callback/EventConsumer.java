/*
 * Packages a bf_2 target and an e80 event so the event can be replayed against each listener of a
 * y91 dispatch, with kind choosing the x80 notifier. Every listener passed to invoke is cast to
 * df_2.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.e80;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class EventConsumer implements y91 {
    public final int kind;
    public final bf_2 target;
    public final e80 event;

    public EventConsumer(bf_2 target, e80 event, int kind) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override // com.yandex.mobile.ads.impl.y91
    public final void invoke(Object listener) {
        // Kind 0 calls c, 1 calls b, 2 calls d, and any other value calls a. The same target and
        // event are reused for every listener.
        switch (this.kind) {
            case 0:
                x80.c(this.target, this.event, (df_2) listener);
                return;
            case 1:
                x80.b(this.target, this.event, (df_2) listener);
                return;
            case 2:
                x80.d(this.target, this.event, (df_2) listener);
                return;
            default:
                x80.a(this.target, this.event, (df_2) listener);
                return;
        }
    }
}
