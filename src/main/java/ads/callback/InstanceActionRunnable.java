/*
 * Defers one of three no-argument instance calls on a gd2 target until run, selected by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.gd2;

public final class InstanceActionRunnable implements Runnable {
    public final int kind;
    public final gd2 target;

    public InstanceActionRunnable(gd2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls e, kind 1 calls f, and any other value calls d.
        switch (this.kind) {
            case 0:
                this.target.e();
                return;
            case 1:
                this.target.f();
                return;
            default:
                this.target.d();
                return;
        }
    }
}
