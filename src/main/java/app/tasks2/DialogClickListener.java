/*
 * Binds a WebView JsResult to a dialog button: on click, the result, the dialog and the clicked
 * button index go to one of three Xb handlers, with mode 0 selecting b, mode 1 selecting c and any
 * other mode selecting a.
 */
package app.tasks2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final JsResult result;

  public DialogClickListener(JsResult jsResult, int i) {
    this.mode = i;
    this.result = jsResult;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.mode) {
      case 0:
        Xb.b(this.result, dialogInterface, i);
        return;
      case 1:
        Xb.c(this.result, dialogInterface, i);
        return;
      default:
        Xb.a(this.result, dialogInterface, i);
        return;
    }
  }
}
