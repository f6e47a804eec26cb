/*
 * Runs one of two actions on a stored activity when called as a no-argument Kotlin function,
 * picked by the kind given at construction, and always returns Unit.
 */
package app.screens;

import app.norsara.AppUtilsKt;
import app.norsara.NotificationPermissionKt;

import com.dormedor.skorolek.MainActivity;

public final class ActivityAction implements kotlin.jvm.functions.Function0 {
   public final MainActivity activity;
   public final int kind;

   public ActivityAction(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         AppUtilsKt.restartMainActivity(this.activity, null);
         break;
      // Every kind other than 0 asks for the notification permission.
      default:
         NotificationPermissionKt.requestNotificationPermission(this.activity);
         break;
      }
      return kotlin.Unit.INSTANCE;
   }
}
