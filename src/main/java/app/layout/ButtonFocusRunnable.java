/*
 * Runnable that moves input focus to a dialog action button when run.
 */
package app.layout;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

public final class ButtonFocusRunnable implements Runnable {

  public final DialogActionButton button;
  public final int mode;

  public ButtonFocusRunnable(DialogActionButton view, int i) {
    this.mode = i;
    this.button = view;
  }

  @Override
  public final void run() {
    // Every mode value, 0 or any other, leads to the same requestFocus call.
    switch (this.mode) {
      case 0:
        this.button.requestFocus();
        return;
      default:
        this.button.requestFocus();
        return;
    }
  }
}
