/*
 * Turns an incoming Firebase message into a map of strings and passes it, with the messaging
 * context, to showPushNotification2. run waits on the shared init deferred first. It then uses the
 * message's data map directly, or, when that map is null, rebuilds one from the intent extras.
 */
package app.norsara

import androidx.collection.ArrayMap
import com.google.firebase.messaging.RemoteMessage
import app.messaging.MessageUtils

/**
 * Reads the data payload of [remoteMessage] and shows it as a push notification.
 */
class FirebaseDataTask(
    val messaging: android.content.Context,
    val remoteMessage: RemoteMessage,
) {
    suspend fun run() {
        // Suspends until the shared init deferred completes, so no notification is built before
        // it.
        MessageUtils.initKmpDeferred.await()
        val rm = remoteMessage
        if (rm.data == null) {
            // Copies string values, skipping reserved keys
            val bundle = rm.toIntent().extras ?: return
            val result = ArrayMap<String, String>()
            for (k in bundle.keySet()) {
                val str = bundle.get(k)
                if (str is String) {
                    // Only String extras are kept. A key with a google. or gcm. prefix is dropped,
                    // and so are from, message_type and collapse_key.
                    if (!k.startsWith("google.") &&
                        !k.startsWith("gcm.") &&
                        k != "from" &&
                        k != "message_type" &&
                        k != "collapse_key"
                    ) {
                        result.put(k, str)
                    }
                }
            }
            // Returns straight after showing, so the data branch below is reached only when
            // rm.data is non-null.
            return showPushNotification2(messaging, result)
        }
        val data = rm.data
        showPushNotification2(messaging, data)
    }
}
