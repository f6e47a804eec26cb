/*
 * Waits for MessageUtils.initKmpDeferred, then saves a basket import hash taken from a deep link's
 * path.
 */
package app.ui3

import prefs.PrefKey as DeepLinkRepo
import app.messaging.MessageUtils

suspend fun handleDeepLink(segments: List<String>, host: String) {
    MessageUtils.initKmpDeferred.await()
    if (segments.isNotEmpty()) {
        // Segments [basket, h1] save h1, while any other non-empty list logs the host.
        if (segments.contains("basket")) {
            segments.last().let {
                DeepLinkRepo.basketImportHash.save(it)
            }
        } else {
            MessageUtils.logMessage("handleDeepLink() invalid host:$host")
        }
    }
}
