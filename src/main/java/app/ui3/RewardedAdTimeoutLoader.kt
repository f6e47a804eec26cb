package app.ui3

import app.ads2.AdManager
import app.util.CommonHelpers
import app.adblock.db.InsertAdDisableCoroutine
import app.adblock.db.LoadAdDisablesCoroutine
import entities.AdLimitEntity
import kotlinx.coroutines.withContext
import app.messaging.MessageUtils
import wi.p0_2

class RewardedAdTimeoutLoader() {

    suspend fun load() {
        val currentTime: Int = CommonHelpers.currentTimeSeconds()
        val queries = AdManager.adLimitsDatabase.queries
        val typePolicies: AdLimitEntity? =
            MessageUtils.parseMessageRecord(queries.selectByType("Rewarded"))
        // the limit is stored in minutes
        val timeOutTime: Int = (typePolicies?.limit ?: 0) * 60
        withContext(p0_2.a) {
            // The insert finishes before the load, so the loaded result includes this new entry.
            InsertAdDisableCoroutine(currentTime, timeOutTime).run()
        }
        val result = withContext(p0_2.a) {
            LoadAdDisablesCoroutine().run()
        }
        AdDisableEvents.channel.send(result)
    }

}
