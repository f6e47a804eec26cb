package app.norsara

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.di.FileUtils as CommonUtils
import app.discount.EnabledFlagEmitter
import app.discount.NotifEnabler
import app.messaging.MessageUtils
import com.dormedor.skorolek.MainActivity

// requestNotificationPermission, moved out of NotificationHelper.kt: it needs MainActivity.permissionLauncher.

  /**
   * Stores the current enabled state; when notifications are on, the server flag follows (NotifEnabler),
   * otherwise it asks: on Android 13+
   * through the runtime permission, on older versions by opening the app's notification settings.
   */
  fun requestNotificationPermission(activity: MainActivity) {
    val manager = notificationManager

    val enabled = manager.areNotificationsEnabled()

    MessageUtils.launchInScope(CommonUtils.appScope()) {
      EnabledFlagEmitter(enabled)()
      // Already allowed by the system: turning them on sets the server flag (NotifEnabled.enableNotifApi).
      if (enabled) NotifEnabler(enabled)()
    }

    if (enabled) return

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      val permission = Manifest.permission.POST_NOTIFICATIONS

      val check = ContextCompat.checkSelfPermission(activity, permission)
      // 0 is PackageManager.PERMISSION_GRANTED.
      if (check == 0) return // Permission has already been granted

      // A rationale is shown only after an earlier denial, so this path sends the user to settings
      // instead of prompting again.
      if (activity.shouldShowRequestPermissionRationale(permission)) {

        // Open the app's notification settings
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)

      } else {

        // Request
        activity.permissionLauncher.launch(permission)

      }

    } else {

      val intent = Intent()
      intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
      activity.startActivity(intent)

    }

  }

