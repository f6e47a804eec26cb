/*
 * Turns dialog dismissal into a call on one of two static handlers, chosen by kind, passing along
 * the target and the dismissed dialog.
 */
package ads.callback;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.we0;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // Kind 0 expects a we0 target, and any other kind expects the presenter f_2 type. A target
        // of the wrong type throws ClassCastException on dismiss.
        switch (this.kind) {
            case 0:
                we0.a((we0) this.target, dialog);
                return;
            default:
                com.vungle.ads.internal.presenter.f_2.b((com.vungle.ads.internal.presenter.f_2) this.target, dialog);
                return;
        }
    }
}
