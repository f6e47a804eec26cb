/*
 * Replays an event with its info and data to each df_2 listener of a y91 dispatch, routing through
 * one of three x80 notifiers picked by kind. The target, info and data are captured once and
 * reused for every listener.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.da1;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class LoadEventConsumer implements y91 {
    public final int kind;
    public final bf_2 target;
    public final da1 eventInfo;
    public final fg1 eventData;

    public LoadEventConsumer(bf_2 target, da1 eventInfo, fg1 eventData, int kind) {
        this.kind = kind;
        this.target = target;
        this.eventInfo = eventInfo;
        this.eventData = eventData;
    }

    @Override // com.yandex.mobile.ads.impl.y91
    public final void invoke(Object listener) {
        // Kind 0 calls c, kind 1 calls b, and any other value calls a.
        switch (this.kind) {
            case 0:
                x80.c(this.target, this.eventInfo, this.eventData, (df_2) listener);
                return;
            case 1:
                x80.b(this.target, this.eventInfo, this.eventData, (df_2) listener);
                return;
            default:
                x80.a(this.target, this.eventInfo, this.eventData, (df_2) listener);
                return;
        }
    }
}
