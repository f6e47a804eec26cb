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
   * As App.onCreate builds it: device name, APK signature SHA-1 list and the selected base URL.
   */
  constructor(device: String, extra: String, baseUrl: String) :
    this(device = device, extra = extra, baseUrl = baseUrl, isDebug = false)

  /**
   * Set at construction, e.g. osVersion "14" gives os "android-14".
   */
  val os: String = "android-$osVersion"

  val isDebugBuild: Boolean = isDebug

  val isEnabled: Boolean = true
}
