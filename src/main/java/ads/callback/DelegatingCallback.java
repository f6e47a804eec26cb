/*
 * Wraps a gh1 so it can be passed where an xg1 is expected, forwarding each request and response
 * pair unchanged.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.gh1;
import com.yandex.mobile.ads.impl.sz2;
import com.yandex.mobile.ads.impl.xg1;
import com.yandex.mobile.ads.impl.yn;

public final class DelegatingCallback implements xg1 {
    public final gh1 delegate;

    public DelegatingCallback(gh1 delegate) {
        this.delegate = delegate;
    }

    @Override // com.yandex.mobile.ads.impl.xg1
    public final void a(yn request, sz2 response) {
        // Nothing is caught here, so any exception from the delegate reaches the caller.
        this.delegate.a(request, response);
    }
}
