/*
 * Defers one of three static ud2 actions on a captured target until run, selected by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.ud2;

public final class StateActionRunnable implements Runnable {
    public final int kind;
    public final ud2 target;

    public StateActionRunnable(ud2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs c, kind 1 runs a, and any other value runs b, unlike the straight order in
        // ServiceActionRunnable.
        switch (this.kind) {
            case 0:
                ud2.c(this.target);
                return;
            case 1:
                ud2.a(this.target);
                return;
            default:
                ud2.b(this.target);
                return;
        }
    }
}
