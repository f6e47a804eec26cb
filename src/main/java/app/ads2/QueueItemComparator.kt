package app.ads2

import ads.queue.QueueItem

/**
 * Order of the ad preload queue: a load asked for by a screen (not a preload) goes before a
 * preload; then the slot with the smaller reserve in AdManager.defaultAdLimits goes first (it runs
 * out soonest); then the slot's declaration order.
 */
class QueueItemComparator : Comparator<QueueItem> {
    override fun compare(a: QueueItem, b: QueueItem): Int {
        if (a.isInit != b.isInit) return if (a.isInit) 1 else -1
        val limitA = AdManager.defaultAdLimits[a.adSource] ?: Int.MAX_VALUE
        val limitB = AdManager.defaultAdLimits[b.adSource] ?: Int.MAX_VALUE
        if (limitA != limitB) return limitA.compareTo(limitB)
        return a.adSource.ordinal.compareTo(b.adSource.ordinal)
    }
}
