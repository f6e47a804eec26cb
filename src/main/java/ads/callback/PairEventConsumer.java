/*
 * Replays an event described by a vr0 and a k80 to each df_2 listener, passing the captured bf_2
 * target through one of two x80 notifiers chosen by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.k80;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class PairEventConsumer implements y91 {
    public final int kind;
    public final bf_2 target;
    public final vr0 info;
    public final k80 details;

    public PairEventConsumer(bf_2 target, vr0 info, k80 details, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
        this.details = details;
    }

    @Override // com.yandex.mobile.ads.impl.y91
    public final void invoke(Object listener) {
        // Kind 0 calls a, and any other value calls b. Both receive target, info and details in
        // the same order, and only the listener varies between calls.
        switch (this.kind) {
            case 0:
                x80.a(this.target, this.info, this.details, (df_2) listener);
                return;
            default:
                x80.b(this.target, this.info, this.details, (df_2) listener);
                return;
        }
    }
}
