/*
 * Pairs a session with an int index. When invoked on a df_2 target, it forwards them to x80.c,
 * x80.d or x80.b according to kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class IntCallback implements y91 {
    public final int kind;
    public final int index;
    public final bf_2 session;

    public IntCallback(bf_2 session, int index, int kind) {
        this.kind = kind;
        this.session = session;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        bf_2 session = this.session;
        int index = this.index;
        df_2 target = (df_2) obj;
        // Kind 0 goes to c and kind 1 to d. All other values, 2 included, go to b.
        switch (this.kind) {
            case 0:
                x80.c(session, index, target);
                return;
            case 1:
                x80.d(session, index, target);
                return;
            default:
                x80.b(session, index, target);
                return;
        }
    }
}
