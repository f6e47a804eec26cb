/*
 * Turns view clicks into calls on one of five target methods, picked by the kind fixed at
 * construction, so one listener class can serve several buttons.
 */
package app.dispatch3;

import android.view.View;

import com.my.target.r7_2;

public final class ClickRouter implements View.OnClickListener {

    public final int kind;
    public final r7_2 target;

    public ClickRouter(r7_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 map to e, b, c and a in that order; every other value reaches d.
        switch (this.kind) {
            case 0: {
                this.target.e(view);
                return;
            }

            case 1: {
                this.target.b(view);
                return;
            }

            case 2: {
                this.target.c(view);
                return;
            }

            case 3: {
                this.target.a(view);
                return;
            }

            default: {
                this.target.d(view);
                return;
            }
        }
    }
}
