/*
 * Supplies an object on demand from a captured Context, choosing one of four sj0 factory methods
 * by kind each time get is called.
 */
package ads.callback;

import android.content.Context;

import com.yandex.mobile.ads.impl.sj0;
import com.yandex.mobile.ads.impl.yx2;

public final class ContextProviderSupplier implements yx2 {
    public final int kind;
    public final Context context;

    public ContextProviderSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // com.yandex.mobile.ads.impl.yx2
    public final Object get() {
        // Kinds 0, 1 and 2 map to a, b and c, and any other value falls through to d. Each call
        // runs the factory again, and nothing is cached here.
        switch (this.kind) {
            case 0:
                return sj0.a(this.context);
            case 1:
                return sj0.b(this.context);
            case 2:
                return sj0.c(this.context);
            default:
                return sj0.d(this.context);
        }
    }
}
