package app.norsara

import app.messaging.MessageUtils
import app.ui3.ArkhamRepository

/**
 * Passes [token] to [SplashViewModel] once the shared init deferred is done.
 */
class TokenUploadTask(val token: String) {
    suspend fun run() {
        val deferred = MessageUtils.initKmpDeferred
        deferred.await()
        // Runs only after init completes; a failed init rethrows and skips the upload.
        ArkhamRepository().sendFcmToken(token, "onNewToken")
    }
}
