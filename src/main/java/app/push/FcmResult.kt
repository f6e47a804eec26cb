package app.push

import kotlinx.coroutines.flow.Flow
import prefs.PrefKey

/** Once the server answered the upload, remembers [fcmToken] as the last one sent. */
suspend fun <T> Flow<T>.collectFcmResult(fcmToken: String) {
    collect { PrefKey.lastSentFcmToServer.save(fcmToken) }
}
