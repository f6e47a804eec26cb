/*
 * Predicate with two behaviours selected by kind, each handing the argument to an overload of x.a.
 */
package app.filter;

import com.maticoo.sdk.video.exo.upstream.x;
import com.maticoo.sdk.video.guava.C0;

import java.util.Map;

public final class StringEntryPredicate implements C0 {
    public final int kind;

    public StringEntryPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean a(Object obj) {
        switch (this.kind) {
            case 0:
                return x.a((Map.Entry) obj);
            // Any kind other than 0 lands here, and a non-String argument throws
            // ClassCastException.
            default:
                return x.a((String) obj);
        }
    }
}
