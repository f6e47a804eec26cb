package app.report

import android.os.Build

data class DeviceData(
  val platform: Platform = Platform.android,
  val build: Int = 916,
  val appVersion: String = "169.7.5",
  val osVersion: String = Build.VERSION.RELEASE,
  val device: String,
  val extra: String,
  val isDebug: Boolean = false,
  val baseUrl: String
) {
  /**
   * Set at construction, e.g. osVersion "14" gives os "android-14".
   */
  val os: String = "android-$osVersion"

  val isDebugBuild: Boolean = isDebug

  val isEnabled: Boolean = true
}
