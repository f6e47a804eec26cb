/*
 * Defers a call that applies e9 data to a tr target, choosing between two static tr methods by
 * kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.e9;
import com.yandex.mobile.ads.impl.tr;

public final class PairedActionRunnable implements Runnable {
    public final int kind;
    public final tr target;
    public final e9 data;

    public PairedActionRunnable(tr target, e9 data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs a, and any other value runs b, with the same target and data.
        switch (this.kind) {
            case 0:
                tr.a(this.target, this.data);
                return;
            default:
                tr.b(this.target, this.data);
                return;
        }
    }
}
