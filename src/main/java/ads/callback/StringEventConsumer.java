/*
 * Replays an event carrying a String to each df_2 listener of a y91 dispatch, through one of two
 * x80 notifiers chosen by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class StringEventConsumer implements y91 {
    public final int kind;
    public final bf_2 target;
    public final String value;

    public StringEventConsumer(bf_2 target, String value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // com.yandex.mobile.ads.impl.y91
    public final void invoke(Object listener) {
        // Kind 0 calls a, and any other value calls b. The captured target and value are reused
        // for every listener.
        switch (this.kind) {
            case 0:
                x80.a(this.target, this.value, (df_2) listener);
                return;
            default:
                x80.b(this.target, this.value, (df_2) listener);
                return;
        }
    }
}
