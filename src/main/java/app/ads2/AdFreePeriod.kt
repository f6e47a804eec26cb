package app.ads2

import app.basket.AdDisableSq
import app.core.getDatabase
import kotlinx.datetime.Clock

/**
 * True while an ad-free period lasts: a rewarded video watched at `time` (epoch seconds) turns
 * ads off for `period` seconds (rows of AdDisableSq, written by RewardedAdTimeoutLoader).
 */
fun AdManager.isBlocked(): Boolean {
    val now = Clock.System.now().epochSeconds
    return getDatabase().adDisableQueries.queryAll().executeAsList()
        .any { (it as AdDisableSq).let { row -> now < row.time.toLong() + row.period } }
}
