/*
 * yg.b implementation that forwards the coroutine context, URL, method, a() and attributes to the
 * delegate given at construction, so each answer matches the wrapped request.
 */
package og;

import app.http2.j0_2;
import app.http2.n;
import app.http2.t;

public final class h implements yg.b {
    public final yg.b b;

    public h(g_2 call, yg.b delegate) {
        this.b = delegate;
    }

    @Override
    public final zh.h getCoroutineContext() {
        return this.b.getCoroutineContext();
    }

    @Override
    public final j0_2 getUrl() {
        return this.b.getUrl();
    }

    @Override
    public final t getMethod() {
        return this.b.getMethod();
    }

    @Override
    public final n a() {
        return this.b.a();
    }

    @Override
    public final kh.d_2 getAttributes() {
        return this.b.getAttributes();
    }
}
