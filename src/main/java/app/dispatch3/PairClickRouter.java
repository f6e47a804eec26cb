/*
 * A click listener that forwards each click, together with the second object it holds, to one of
 * two methods on order, selected by kind.
 */
package app.dispatch3;

import android.view.View;

import com.my.target.l4;
import com.my.target.w4_2;

public final class PairClickRouter implements View.OnClickListener {

    public final int kind;
    public final w4_2 order;
    public final l4 second;

    public PairClickRouter(w4_2 order, l4 second, int kind) {
        this.kind = kind;
        this.order = order;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 routes to a; all other kinds route to b.
        switch (this.kind) {
            case 0: {
                this.order.a(this.second, view);
                return;
            }

            default: {
                this.order.b(this.second, view);
                return;
            }
        }
    }
}
