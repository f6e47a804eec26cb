/*
 * Gates a rewarded-ad extension so that onReady runs only once the latest ad disable, if there is
 * one, has run out. While it still holds, a message shows the time left and check returns from
 * itself, so onReady is skipped.
 */
package app.ui3

import app.adblock.db.AdDisableDb
import app.adblock.db.LoadAdDisablesCoroutine
import app.basket.AdLimitsSQ
import app.core.getDatabase
import app.util.CommonHelpers
import app.discount.AlertUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardTimerCheck(
    private val onReady: () -> Unit,
) {
    suspend fun check() {
        withContext(Dispatchers.IO) {
            LoadAdDisablesCoroutine(2, null).invoke(this, null) as List<AdDisableDb>
        }
            .maxByOrNull(AdDisableDb::time)
            .let { deprDisable ->
                val today = CommonHelpers.currentTimeSeconds()
                val depr8 =
                    (getDatabase().adLimitsQueries.selectByType("Rewarded")
                        .executeAsOneOrNull() as AdLimitsSQ?)
                        ?.disable_duration_minutes ?: 0
                // Minutes become seconds to match currentTimeSeconds. For example, time 1000 plus
                // 30 minutes gives 2800, so at 2500 the message shows formatDuration(300). An end
                // time equal to now still blocks, and with no row the duration is 0.
                val rewardDuration = depr8 * 60
                (deprDisable?.time?.plus(rewardDuration)?.takeIf { it >= today })
                    ?.let { duration ->
                        AlertUi.showMessage(
                            null,
                            "Продлить можно через " + formatDuration(duration - today)
                        )
                        return
                    }
            }
        onReady()
    }
}
