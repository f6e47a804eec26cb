/*
 * Implements the bw1 test on a cv1 entry by delegating to one of five static es1 checks on a
 * captured target, selected by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bw1;
import com.yandex.mobile.ads.impl.cv1;
import com.yandex.mobile.ads.impl.es1;

public final class EntryPredicate implements bw1 {
    public final int kind;
    public final es1 target;

    public EntryPredicate(es1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.mobile.ads.impl.bw1
    public final boolean a(cv1 entry) {
        // Kinds 0 to 3 select c, d, a and b in that order, and any other value selects e. The
        // result is whatever that check returns.
        switch (this.kind) {
            case 0:
                return es1.c(this.target, entry);
            case 1:
                return es1.d(this.target, entry);
            case 2:
                return es1.a(this.target, entry);
            case 3:
                return es1.b(this.target, entry);
            default:
                return es1.e(this.target, entry);
        }
    }
}
