/*
 * Implements jx by calling the static yn0.a on each f call, and holds no state.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.jx;
import com.yandex.mobile.ads.impl.yn0;

public final class StaticInvokeCallback implements jx {
    @Override // com.yandex.mobile.ads.impl.jx
    public final void f() {
        yn0.a();
    }
}
