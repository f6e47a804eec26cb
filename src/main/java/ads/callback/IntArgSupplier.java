/*
 * Supplies an object built from a captured int, calling one of two vi_2 factories by kind on every
 * get.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.vi_2;
import com.yandex.mobile.ads.impl.yx2;

public final class IntArgSupplier implements yx2 {
    public final int kind;
    public final int value;

    public IntArgSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // com.yandex.mobile.ads.impl.yx2
    public final Object get() {
        // Kind 0 uses a, and any other value uses b.
        switch (this.kind) {
            case 0:
                return vi_2.a(this.value);
            default:
                return vi_2.b(this.value);
        }
    }
}
