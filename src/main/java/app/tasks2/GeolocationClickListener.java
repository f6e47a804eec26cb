/*
 * Binds a WebView geolocation permission request to a dialog button: on click, the
 * GeolocationPermissions.Callback, the requesting origin, the dialog and the button index go to
 * Xb.a for mode 0 or to Xb.b for any other mode.
 */
package app.tasks2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final String origin;
  public final GeolocationPermissions.Callback permissions;

  public GeolocationClickListener(GeolocationPermissions.Callback callback, String str, int i) {
    this.mode = i;
    this.permissions = callback;
    this.origin = str;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.mode) {
      case 0:
        Xb.a(this.permissions, this.origin, dialogInterface, i);
        return;
      default:
        Xb.b(this.permissions, this.origin, dialogInterface, i);
        return;
    }
  }
}
