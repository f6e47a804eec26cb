/*
 * Holds a session and a boolean flag. When invoked with a df_2 target, it passes all three to one
 * of three static x80 methods picked by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class BoolCallback implements y91 {
    public final int kind;
    public final boolean enabled;
    public final bf_2 session;

    public BoolCallback(int kind, bf_2 session, boolean enabled) {
        this.kind = kind;
        this.session = session;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        bf_2 session = this.session;
        boolean enabled = this.enabled;
        df_2 target = (df_2) obj;
        // Kinds 0 and 1 map to x80.b and x80.c. Any other value, such as 2 or -1, uses x80.a.
        switch (this.kind) {
            case 0:
                x80.b(session, enabled, target);
                return;
            case 1:
                x80.c(session, enabled, target);
                return;
            default:
                x80.a(session, enabled, target);
                return;
        }
    }
}
