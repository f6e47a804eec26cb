/*
 * Supplies the JVM's current default language and time zone ID, read again on every property
 * access.
 */
package locale

import java.util.Locale
import java.util.TimeZone

class DeviceLocale : LocaleProvider {
    override val language: String
        get() = Locale.getDefault().language

    override val timeZoneId: String
        get() = TimeZone.getDefault().id
}
