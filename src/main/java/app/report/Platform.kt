package app.report

/** The platform DeviceData reports. */
enum class Platform {
  android
}
