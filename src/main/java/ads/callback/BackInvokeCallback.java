/*
 * Routes Android back-invoked events to one of two static handlers, picked by kind; target is cast
 * to that handler's type only when the event fires.
 */
package ads.callback;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.yandex.mobile.ads.impl.f42;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Kind 0 goes to f42, and any other value, negative ones included, goes to
        // InMobiAdActivity. A target of the wrong type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                f42.a((f42) this.target);
                return;
            default:
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                return;
        }
    }
}
