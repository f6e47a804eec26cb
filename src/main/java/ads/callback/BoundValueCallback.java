/*
 * Adapts an xg1 callback by binding a fixed value to an sw handler, and forwards each request and
 * response with that value passed first.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.sw;
import com.yandex.mobile.ads.impl.sz2;
import com.yandex.mobile.ads.impl.xg1;
import com.yandex.mobile.ads.impl.yn;

public final class BoundValueCallback implements xg1 {
    public final sw handler;
    public final Object value;

    public BoundValueCallback(sw handler, Object value) {
        this.handler = handler;
        this.value = value;
    }

    @Override // com.yandex.mobile.ads.impl.xg1
    public final void a(yn request, sz2 response) {
        // The same stored value is passed on every call.
        this.handler.a(this.value, request, response);
    }
}
