/*
 * Defers one of three static wd2 actions on a captured target until run, selected by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.wd2;

public final class ServiceActionRunnable implements Runnable {
    public final int kind;
    public final wd2 target;

    public ServiceActionRunnable(wd2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs a, kind 1 runs b, and any other value runs c.
        switch (this.kind) {
            case 0:
                wd2.a(this.target);
                return;
            case 1:
                wd2.b(this.target);
                return;
            default:
                wd2.c(this.target);
                return;
        }
    }
}
