/*
 * Records a rewarded ad disable that starts now and lasts the configured time, then sends the
 * reloaded disables to AdDisableEvents.
 */
package app.ui3

import app.ads2.AdManager
import app.util.CommonHelpers
import app.adblock.db.InsertAdDisableCoroutine
import app.adblock.db.LoadAdDisablesCoroutine
import app.basket.AdLimitsSQ
import app.adblock.db.AdDisableDb
import kotlinx.coroutines.withContext
import app.messaging.MessageUtils
import kotlinx.coroutines.Dispatchers

class RewardedAdTimeoutLoader() {

    suspend fun load() {
        val currentTime: Int = CommonHelpers.currentTimeSeconds()
        val queries = AdManager.adLimitsDatabase.adLimitsQueries
        // This lookup runs on the caller's dispatcher, unlike the insert and the load.
        val typePolicies: AdLimitsSQ? =
            queries.selectByType("Rewarded").executeAsOneOrNull() as AdLimitsSQ?
        // the limit is stored in minutes
        val timeOutTime: Int = (typePolicies?.disable_duration_minutes ?: 0) * 60
        withContext(Dispatchers.IO) {
            InsertAdDisableCoroutine(currentTime, timeOutTime, null).invoke(this, null)
        }
        // The reload starts only after the insert has finished.
        val result = withContext(Dispatchers.IO) {
            LoadAdDisablesCoroutine(2, null).invoke(this, null) as List<AdDisableDb>
        }
        AdDisableEvents.channel.send(result)
    }

}
