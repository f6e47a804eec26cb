/*
 * Adapts a boolean callback onto one of two methods of a shared target, chosen once at
 * construction by kind.
 */
package app.dispatch3;

import com.my.target.a3_2;
import com.my.target.r7_2;

public final class BoolRouter implements a3_2.b {

    public final int kind;
    public final r7_2 target;

    public BoolRouter(r7_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(boolean z) {
        // Kind 0 goes to c; any other value, including negatives, falls through to b.
        switch (this.kind) {
            case 0: {
                this.target.c(z);
                return;
            }

            default: {
                this.target.b(z);
                return;
            }
        }
    }
}
