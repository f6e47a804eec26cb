/*
 * Lifecycle observer that casts the handle's dialog field to AlertDialog and dismisses it when the
 * observed lifecycle reaches ON_DESTROY.
 */
package app.dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import dialogkit.DialogHandle;

public final class DialogLifecycleObserver implements LifecycleObserver {
    public final DialogHandle holder;

    public DialogLifecycleObserver(DialogHandle h) {
        this.holder = h;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ((AlertDialog) this.holder.dialog).dismiss();
    }
}
