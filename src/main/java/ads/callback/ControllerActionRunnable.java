/*
 * Defers one of three static yd2 actions on a captured target, so it can be handed to an executor
 * or handler as a plain Runnable.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.yd2;

public final class ControllerActionRunnable implements Runnable {
    public final int kind;
    public final yd2 target;

    public ControllerActionRunnable(yd2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs c, kind 1 runs a, and every other value runs b.
        switch (this.kind) {
            case 0:
                yd2.c(this.target);
                return;
            case 1:
                yd2.a(this.target);
                return;
            default:
                yd2.b(this.target);
                return;
        }
    }
}
