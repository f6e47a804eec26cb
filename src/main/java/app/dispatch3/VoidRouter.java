/*
 * A Runnable that calls one no-argument method on its target when run, chosen by kind: 0 runs b,
 * anything else runs a.
 */
package app.dispatch3;

import com.my.target.s9_2;

public final class VoidRouter implements Runnable {

    public final int kind;
    public final s9_2 target;

    public VoidRouter(s9_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // No state changes here, so repeated runs repeat the same call.
        switch (this.kind) {
            case 0: {
                this.target.b();
                return;
            }

            default: {
                this.target.a();
                return;
            }
        }
    }
}
