/*
 * Defers applying e9 data to a jr target until run, choosing one of two static jr methods by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.e9;
import com.yandex.mobile.ads.impl.jr;

public final class RecordActionRunnable implements Runnable {
    public final int kind;
    public final jr target;
    public final e9 data;

    public RecordActionRunnable(jr target, e9 data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 maps to b and every other value maps to a, the reverse of the letter order.
        switch (this.kind) {
            case 0:
                jr.b(this.target, this.data);
                return;
            default:
                jr.a(this.target, this.data);
                return;
        }
    }
}
