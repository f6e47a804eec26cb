package app.ui3

import app.messaging.MessageUtils

/** The version label's prefix on the profile screen: it marks a debug build. */
object AppVersion {
    val prefix: String
        get() = if (MessageUtils.deviceData.isDebug) "debug " else ""
}
