/*
 * Supplies a value on demand from a captured source, which is an hk0 or an sb0 depending on kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.hk0;
import com.yandex.mobile.ads.impl.sb0;
import com.yandex.mobile.ads.impl.sj0;
import com.yandex.mobile.ads.impl.yx2;

public final class LazyValueSupplier implements yx2 {
    public final int kind;
    public final Object source;

    public LazyValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // com.yandex.mobile.ads.impl.yx2
    public final Object get() {
        // Kind 0 reads c from the hk0 source, and any other value passes the source to sj0.a. The
        // source's runtime type must match kind or the cast fails.
        switch (this.kind) {
            case 0:
                return ((hk0) this.source).c();
            default:
                return sj0.a((sb0) this.source);
        }
    }
}
