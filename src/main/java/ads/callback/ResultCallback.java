/*
 * Notifies a y72 listener about an o72 owner by calling one of nine static ak0 methods, selected
 * by kind when invoke runs.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.ak0;
import com.yandex.mobile.ads.impl.o72;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

public final class ResultCallback implements y91 {
    public final int kind;
    public final o72 owner;

    public ResultCallback(o72 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object obj) {
        o72 owner = this.owner;
        y72 listener = (y72) obj;
        // Kinds 0 to 6 map in order to ak0.c through ak0.i, and kind 7 maps to ak0.a. Any other
        // value, 8 and above or negative, goes to ak0.b.
        switch (this.kind) {
            case 0:
                ak0.c(owner, listener);
                return;
            case 1:
                ak0.d(owner, listener);
                return;
            case 2:
                ak0.e(owner, listener);
                return;
            case 3:
                ak0.f(owner, listener);
                return;
            case 4:
                ak0.g(owner, listener);
                return;
            case 5:
                ak0.h(owner, listener);
                return;
            case 6:
                ak0.i(owner, listener);
                return;
            case 7:
                ak0.a(owner, listener);
                return;
            default:
                ak0.b(owner, listener);
                return;
        }
    }
}
