package locale

/** The device's language and time zone, as DeviceLocale reads them. */
interface LocaleProvider {
    val language: String
    val timeZoneId: String
}
