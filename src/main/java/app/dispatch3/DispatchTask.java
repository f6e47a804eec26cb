/*
 * Defers a call to bb_2.a until this Runnable runs, capturing an input list, an extras map, a
 * payload, an int and a Context at construction. The two branches call a with the same arguments
 * except the payload's type, so kind picks which a is used.
 */
package app.dispatch3;

import android.content.Context;

import com.my.target.bb_2;
import com.my.target.h0_2;
import com.my.target.o;

import java.util.List;
import java.util.Map;

public final class DispatchTask implements Runnable {
    public final Context context;
    public final int index;
    public final bb_2 owner;
    public final Object payload;
    public final List input;
    public final int kind;
    public final Map extras;

    /**
     * The result and count arguments are stored as payload and index. payload must be an h0_2 when
     * kind is 0 and an o otherwise, or run throws ClassCastException.
     */
    public DispatchTask(bb_2 owner, List input, Map extras, Object result, int count, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extras = extras;
        this.payload = result;
        this.index = count;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                h0_2 result = (h0_2) payload;
                int count = index;
                Context context = this.context;
                owner.a(input, extras, result, count, context);
                return;
            default:
                o response = (o) payload;
                int count2 = index;
                Context context2 = this.context;
                owner.a(input, extras, response, count2, context2);
                return;
        }
    }
}
