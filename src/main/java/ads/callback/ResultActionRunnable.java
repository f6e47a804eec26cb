/*
 * Defers delivery of an e80 event to an ik_2 target, calling one of its two methods picked by
 * kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.e80;
import com.yandex.mobile.ads.impl.ik_2;

public final class ResultActionRunnable implements Runnable {
    public final int kind;
    public final ik_2 target;
    public final e80 event;

    public ResultActionRunnable(ik_2 target, e80 event, int kind) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls c, and any other value calls d. ExceptionActionRunnable uses the opposite
        // mapping for the same two method names.
        switch (this.kind) {
            case 0:
                this.target.c(this.event);
                return;
            default:
                this.target.d(this.event);
                return;
        }
    }
}
