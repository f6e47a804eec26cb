/*
 * Runnable that hands a stored e80 event to its ac3 target. It calls d for kind 0 and c for every
 * other kind, such as 1.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.e80;

public final class ReadyTask implements Runnable {
    public final int kind;
    public final e80 event;
    public final ac3 target;

    public ReadyTask(ac3 target, e80 event, int kind) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.d(this.event);
                return;
            default:
                this.target.c(this.event);
                return;
        }
    }
}
