/*
 * Holds a receiver, an ad object and a float so they can be forwarded when the listener fires.
 * Kind 0 sends them to a c3 receiver, and any other kind sends them to an l3_2 receiver, along
 * with the result and message.
 */
package app.dispatch3;

import com.my.target.c3;
import com.my.target.h3_2;
import com.my.target.l3_2;
import com.my.target.p3_2;
import com.my.target.t;
import com.my.target.v5_2;
import com.my.target.w3;

public final class AdListenerBridge implements com.my.target.l.b {
    public final Object owner;
    public final t ad;
    public final int kind;
    public final float value;

    public AdListenerBridge(Object owner, t ad, float value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
        this.value = value;
    }

    @Override
    public final void a(t result, com.my.target.m message) {
        // Each branch has fixed casts: kind 0 needs owner c3, ad w3 and result h3_2, while other
        // kinds need l3_2, v5_2 and p3_2, so a mismatch throws ClassCastException when the
        // callback runs.
        switch (kind) {
            case 0:
                c3 receiver = (c3) owner;
                w3 w3Result = (w3) ad;
                float delay = value;
                h3_2 h3Result = (h3_2) result;
                receiver.a(w3Result, delay, h3Result, message);
                return;
            default:
                l3_2 receiver2 = (l3_2) owner;
                v5_2 v5Result = (v5_2) ad;
                float delay2 = value;
                p3_2 p3Result = (p3_2) result;
                receiver2.a(v5Result, delay2, p3Result, message);
                return;
        }
    }
}
