/*
 * Dismiss listener that only casts the handle's captured2 field to DialogCallback, so a value of
 * another type throws ClassCastException and null throws NullPointerException.
 */
package app.dialogs;

import android.content.DialogInterface;

import dialogcallbacks.DialogCallback;
import dialogkit.DialogHandle;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DialogHandle captured;

    public DialogDismissHandler(DialogHandle c) {
        this.captured = c;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((DialogCallback) this.captured.captured2).getClass();
    }
}
