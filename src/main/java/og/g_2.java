/*
 * Builds a call from request data, response data and a body: the request is wrapped in an h, and
 * c() returns g, which is always true once constructed.
 */
package og;

import app.http2.r;

import java.util.List;

import kh.k_2;

import wh.q;

public final class g_2 extends d_2 {
    public final boolean g;

    @Override
    public final boolean c() {
        return this.g;
    }

    public g_2(ng.e engine, yg.b requestData, ah.c responseData, byte[] body) {
        super(engine);
        this.c = new h(this, requestData);
        this.d = new ah.a_2(this, body, responseData);
        k_2 headers = responseData.a();
        List headerList = r.a;
        String contentLength = headers.get("Content-Length");
        // An absent Content-Length passes null; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        q.h(contentLength != null ? Long.valueOf(Long.parseLong(contentLength)) : null, body.length, requestData.getMethod());
        this.g = true;
    }
}
