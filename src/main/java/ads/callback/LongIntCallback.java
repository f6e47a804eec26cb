/*
 * Stores a session, a position and a timestamp, and forwards them to one of two x80.a overloads
 * when invoked on a df_2 target. The constructor used fixes kind, so the order of the int and long
 * parameters at construction decides which overload runs.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class LongIntCallback implements y91 {
    public final int kind;
    public final int position;
    public final bf_2 session;
    public final long timestamp;

    /**
     * The long-then-int order sets kind 1, which leads to the (long, int) overload of x80.a.
     */
    public LongIntCallback(bf_2 session, long timestamp, int position) {
        this.kind = 1;
        this.session = session;
        this.timestamp = timestamp;
        this.position = position;
    }

    /**
     * The int-then-long order sets kind 0, which leads to the (int, long) overload of x80.a.
     */
    public LongIntCallback(bf_2 session, int position, long timestamp) {
        this.kind = 0;
        this.session = session;
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object obj) {
        bf_2 session = this.session;
        switch (this.kind) {
            case 0: {
                long timestamp = this.timestamp;
                int position = this.position;
                x80.a(session, position, timestamp, (df_2) obj);
                return;
            }
            default: {
                long timestamp = this.timestamp;
                int position = this.position;
                x80.a(session, timestamp, position, (df_2) obj);
                return;
            }
        }
    }
}
