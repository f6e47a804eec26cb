package app.ui3

import app.basket.AdDisableSq
import app.core.getDatabase
import app.queue.QueueItem

/**
 * The stored ad-free periods (AdDisableSq rows: a rewarded video watched at `time` turns ads off
 * for `period` seconds) as queue items, for PeriodicRefreshJob's recount of the ad-free time left.
 */
fun adFreeQueueItems(): List<QueueItem> =
    getDatabase().adDisableQueries.queryAll().executeAsList()
        .map { (it as AdDisableSq).let { row -> QueueItem(row.time, row.period) } }
