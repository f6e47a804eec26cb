package app.norsara

import app.messaging.MessageUtils
import prefs.PrefKey

/**
 * Stores the current version code and clears the cards cache when the stored one differs.
 */
class VersionCheckTask {
    suspend fun run() {
        MessageUtils.initKmpDeferred.await()
        val targetVersion = 916
        val storedVersion = PrefKey.lastVersionCode.readInt() ?: 0
        // A missing stored value reads as 0, so a first run also clears the cache.
        if (storedVersion == targetVersion) return
        PrefKey.lastVersionCode.saveInt(targetVersion)
        PrefKey.cardsCache.save(null)
    }
}
