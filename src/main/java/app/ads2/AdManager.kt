/*
 * Keeps a priority queue of ad preload requests and per-type, per-screen show limits stored in the
 * AdLimitsSQ table. A collector started in init drains the queue: dequeueItem moves the first item
 * whose source has no running load into activeQueueItems under queueMutex, then launches
 * processQueueItem. That call asks the source's loader to preload, awaits the results, frees the
 * source and signals again. getAdLimitOrDefault hands out preloaded flows and queues a refill when
 * stock runs low. saveAdLimit, shouldShowAd and recordAdShown write and read the limit rows that
 * decide whether a block may be shown.
 */
package app.ads2

import app.core.getDatabase
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.di.FileUtils as AppUtils
import dbutil.firstRowOrNull
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ad.analytics.StoreListBase as AdLoader
import ads2.AdConfigModel
import ads2.AdPlacement
import ads.queue.QueueItem
import sorting.SortedQueue

object AdManager {
    var provider: provider.ProviderFactory? = null
    var debugEnabled = false
    /**
     * Epoch-second deadline for isDebugActive.
     */
    var debugTimestamp = 0L
    /**
     * Loaders keyed by source. While this map is empty, getAdLimitsForSource returns null, so
     * queued items only free their source and getAdLimitOrDefault yields a flow holding null.
     */
    var adLimitsMap: Map<AdSource, AdLoader> = emptyMap()
    var adSourceSet: Set<AdSource> = emptySet()
    val adLimitsDatabase get() = getDatabase()
    val defaultAdLimits = mapOf(
        AdSource.companiesBanner to 1,
        AdSource.companiesInlineBanner to 1,
        AdSource.basketBanner to 1,
        AdSource.basketInlineBanner to 1,
        AdSource.lastDiscountsBanner to 2,
        AdSource.lastDiscountsNative to 3,
        AdSource.rubricsBanner to 4,
        AdSource.rubricsNative to 2,
        AdSource.searchBanner to 6,
        AdSource.searchInlineBanner to 6,
        AdSource.searchNative to 7,
        AdSource.discountFsNative to Integer.MAX_VALUE,
        AdSource.discountInlineBanner to Integer.MAX_VALUE,
    )
    /**
     * Kept sorted on every enqueue, so the firstOrNull scan in dequeueItem takes the
     * highest-ranked item among the eligible ones.
     */
    val queue = SortedQueue(QueueItemComparator())
    /**
     * Items whose load is running. There is at most one per source, because dequeueItem skips
     * sources already present here.
     */
    val activeQueueItems = LinkedHashSet<QueueItem>()
    /**
     * Guards both queue.items and activeQueueItems.
     */
    val queueMutex = Mutex()
    /**
     * The single extra slot lets tryEmit return without suspending. A signal refused while the
     * slot is full loses nothing, because each collected signal drains every item that can start.
     */
    val queueSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        // Each signal (an enqueue, or a load that ended) starts every queued item whose source is free.
        AppUtils.appScope().launch { queueSignal.collect { while (dequeueItem() != null) Unit } }
    }

    /**
     * Example: with debugEnabled set and debugTimestamp at now plus 60, this stays true for one
     * minute.
     */
    val isDebugActive
        get() = debugEnabled && Clock.System.now().epochSeconds < debugTimestamp

    suspend fun enqueueItem(queueItem: QueueItem) {
        // Sorting happens inside the lock, so dequeueItem never sees the list half-ordered.
        queueMutex.withLock {
            queue.items.add(queueItem)
            queue.items.sortWith(queue.comparator)
        }
        // Emitted after the lock is released; the collector then calls dequeueItem, which takes
        // the same mutex.
        queueSignal.tryEmit(Unit)
    }

    suspend fun processQueueItem(queueItem: QueueItem) {
        try {
            // Number of ads requested from the loader for this source
            val count = when (queueItem.adSource.ordinal) {
                2 -> if (queueItem.isInit) 1 else 3
                0, 1, 3, 5, 8, 9, 12, 13 -> if (queueItem.isInit) 1 else 2
                4, 6, 7, 10, 11, 14 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
            val loader = getAdLimitsForSource(queueItem.adSource)
            if (loader != null) {
                withContext(Dispatchers.Main) {
                    loader.preload(count, queueItem.type, queueItem.screen)
                }
                (loader.results as List<kotlinx.coroutines.Deferred<*>>).awaitAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // NonCancellable makes the removal run even when the job is cancelled. Without it, the
            // source would stay marked active and its later items would never be dequeued.
            withContext(NonCancellable) { queueMutex.withLock { activeQueueItems.remove(queueItem) } }
            // Lets waiting items for this source, or any other, start.
            queueSignal.tryEmit(Unit)
        }
    }

    /**
     * Returns the launched job, or null when nothing is eligible; the collector in init loops
     * until null.
     */
    suspend fun dequeueItem(): Job? {
        val queueItem = queueMutex.withLock {
            val active = activeQueueItems.map { it.adSource }
            val next = queue.items.firstOrNull { it.adSource !in active }
            next?.let {
                queue.items.remove(it)
                activeQueueItems.add(it)
            }
            next
        }
        // Launched outside the lock, so loads for different sources run concurrently.
        return queueItem?.let { AppUtils.appScope().launch { processQueueItem(it) } }
    }

    /**
     * Takes the head of the loader's preloaded items, else a freshly built flow, else a flow
     * holding null. AdLoadResult's flag is whether a value is already present.
     */
    fun getAdLimitOrDefault(adSource: AdSource, adType: AdType, adScreen: AdPlacement): AdLoadResult {
        val limit = getAdLimitsForSource(adSource)?.items?.size ?: 0
        // Preloaded ads kept in reserve before a new load is queued
        val fallback = when (adSource.ordinal) {
            0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 12, 13, 14 -> 1
            7, 11 -> 0
            else -> throw NoWhenBranchMatchedException()
        }
        // Example: ordinal 0 with one stocked item gives 1 <= 1, so a refill is queued before that
        // item is taken. Ordinal 7 refills only at zero items. Without a loader, limit is 0 and a
        // refill is always queued.
        if (limit <= fallback) {
            // Launched because enqueueItem suspends on the mutex and this function is not
            // suspending.
            AppUtils.appScope().launch { enqueueItem(QueueItem(adSource, false, adType, adScreen)) }
        }
        var result = getAdLimitsForSource(adSource)?.items?.removeFirstOrNull() as MutableStateFlow<Any?>?
        if (result == null) {
            result = getAdLimitsForSource(adSource)?.buildFlow({}, adType, adScreen) as MutableStateFlow<Any?>? ?: MutableStateFlow(null)
        }
        val wrapper = AdLoadResult(result, result.value != null)
        return wrapper
    }

    fun getAdLimitsForSource(adSource: AdSource): AdLoader? = adLimitsMap[adSource]

    @JvmStatic
    fun saveAdLimit(config: AdConfigModel) {
        val id = config.id
        val adType = config.type
        val adSource = config.adSource
        // A null screen becomes NO_SCREEN, a null daily limit becomes no cap, and a null interval
        // becomes 0, which shouldShowAd treats as no spacing.
        val screenName = config.screen ?: AdPlacement.NO_SCREEN
        val dailyLimit = config.dailyLimit ?: Int.MAX_VALUE
        val intervalLimits = config.intervalMinutes ?: 0
        val startTime = config.startTime
        val endTime = config.endTime
        val cooldownMinutes = config.cooldownMinutes
        val disableDurationMinutes = config.disableDurationMinutes
        val queries = adLimitsDatabase.adLimitsQueries
        val driver = queries.driver
        // The row is keyed by type and screen name; an existing row keeps its id, last_show and
        // count_show.
        val exists = queries.exists(adType.name, screenName.name).executeAsOne() as Boolean
        if (exists) {
            val adTypeName = adType.name
            val screen = screenName.name
            val adSourceName = adSource?.name
            // Nullable columns are compared with IS NOT so that NULL values still count as a change
            val sql = ("\n        |UPDATE AdLimitsSQ\n        |SET\n        |    ad_source_type = ?,\n" +
                "        |    daily_limit = ?,\n        |    interval_limits = ?,\n        |    start_time = ?,\n" +
                "        |    end_time = ?,\n        |    cooldown_minutes = ?,\n        |    disable_duration_minutes = ?\n" +
                "        |WHERE ad_type = ?\n        |AND screen_name = ?\n        |AND (\n" +
                "        |    ad_source_type IS NOT ? OR\n" +
                "        |    daily_limit != ? OR\n        |    interval_limits != ? OR\n" +
                "        |    start_time IS NOT ? OR\n" +
                "        |    end_time IS NOT ? OR\n" +
                "        |    cooldown_minutes IS NOT ? OR\n" +
                "        |    disable_duration_minutes IS NOT ?\n" +
                "        |)\n        ").trimMargin()
            // Bindings 0–6 are the new SET values, 7–8 the key, and 9–15 repeat the new values for
            // the change test. When nothing differs, no row is written.
            driver.execute(null, sql, 16) {
                bindString(0, adSourceName)
                bindLong(1, dailyLimit.toLong())
                bindLong(2, intervalLimits.toLong())
                bindString(3, startTime)
                bindString(4, endTime)
                bindLong(5, cooldownMinutes?.toLong())
                bindLong(6, disableDurationMinutes?.toLong())
                bindString(7, adTypeName)
                bindString(8, screen)
                bindString(9, adSourceName)
                bindLong(10, dailyLimit.toLong())
                bindLong(11, intervalLimits.toLong())
                bindString(12, startTime)
                bindString(13, endTime)
                bindLong(14, cooldownMinutes?.toLong())
                bindLong(15, disableDurationMinutes?.toLong())
            }
            // Listeners on AdLimitsSQ are told to re-query.
            queries.notifyQueries(2012717163) { emit -> emit("AdLimitsSQ") }
            return
        }
        val adTypeName = adType.name
        val adSourceName = adSource?.name
        val screen = screenName.name
        // A new pair starts with last_show null and count_show 0, so shouldShowAd treats it as
        // never shown.
        driver.execute(
            -1962648309,
            "INSERT OR REPLACE INTO AdLimitsSQ (\n    id, ad_type, ad_source_type, screen_name, daily_limit, interval_limits, start_time, end_time,\n    last_show, count_show, cooldown_minutes, disable_duration_minutes\n) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            12,
        ) {
            bindString(0, id)
            bindString(1, adTypeName)
            bindString(2, adSourceName)
            bindString(3, screen)
            bindLong(4, dailyLimit.toLong())
            bindLong(5, intervalLimits.toLong())
            bindString(6, startTime)
            bindString(7, endTime)
            bindString(8, null)
            bindLong(9, 0L)
            bindLong(10, cooldownMinutes?.toLong())
            bindLong(11, disableDurationMinutes?.toLong())
        }
        queries.notifyQueries(-1962648309) { emit -> emit("AdLimitsSQ") }
    }

    /**
     * Returns true when no row matches. With a null screen, the first row for the type alone is
     * used.
     */
    fun shouldShowAd(adType: AdType, screen: AdPlacement?): Boolean {
        val queries = adLimitsDatabase.adLimitsQueries
        val ad: app.basket.AdLimitsSQ = if (screen != null) {
            firstRowOrNull(queries.selectByTypeAndScreen(adType.name, screen.name))
        } else {
            firstRowOrNull(queries.selectByType(adType.name))
        } ?: run {
            AppUtils.log("No info about this block")
            return true
        }
        val id = ad.id
        val lastShow = ad.last_show
        // Timestamps are stored as epoch-second strings
        val now = dateOf(Clock.System.now().epochSeconds.toString())
        val lastShowTime = if (lastShow != null) dateOf(lastShow) else null
        // A new day resets the show counter
        val current = if (lastShowTime != null && now.date != lastShowTime.date) {
            queries.driver.execute(-1606314966, "UPDATE AdLimitsSQ SET count_show = 0 WHERE id = ?", 1) {
                bindString(0, id)
            }
            queries.notifyQueries(-1606314966) { emit -> emit("AdLimitsSQ") }
            ad.copy(count_show = 0)
        } else {
            ad
        }
        val startTime = ad.start_time
        val endTime = ad.end_time
        var inDateRange = true
        // The window applies only when both bounds parse as numbers; a missing or non-numeric
        // bound leaves inDateRange true.
        val startSeconds = startTime?.toLongOrNull()
        if (startSeconds != null) {
            val endSeconds = endTime?.toLongOrNull()
            if (endSeconds != null) {
                val nowSeconds = Clock.System.now().epochSeconds
                inDateRange = nowSeconds in startSeconds..endSeconds
            }
        }
        // Checks run in order: daily cap, then spacing, then date window. Example: interval 30
        // with last show 600 seconds ago gives 600/60 = 10 < 30, so the ad is refused.
        if (current.count_show < current.daily_limit) {
            val interval = current.interval_limits
            val lastShown = current.last_show
            if (interval > 0 && lastShown != null) {
                val lastShownSeconds = lastShown.toLongOrNull()
                if (lastShownSeconds != null && (Clock.System.now().epochSeconds - lastShownSeconds) / 60 < interval) {
                    return false
                }
            }
            if (inDateRange) {
                return true
            }
        }
        return false
    }

    /**
     * The same window test on local date-times; a null bound passes. dateOf throws
     * NumberFormatException on a non-numeric string.
     */
    fun isDateInRange(startDate: String?, endDate: String?): Boolean {
        if (startDate != null) {
            val start = dateOf(startDate)
            if (endDate != null) {
                val end = dateOf(endDate)
                val now = dateOf(Clock.System.now().epochSeconds.toString())
                if (now < start || now > end) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Stamps last_show with now and adds one to count_show. A name that AdPlacement.find does not
     * resolve, or a null name, is recorded under NO_SCREEN. When no row matches, nothing changes.
     */
    fun recordAdShown(type: AdType, screenName: String?) {
        val queries = adLimitsDatabase.adLimitsQueries
        if (screenName != null) {
            val screen = AdPlacement.find(screenName)?.name ?: "NO_SCREEN"
            val now = Clock.System.now().epochSeconds.toString()
            val adTypeName = type.name
            queries.driver.execute(
                141191277,
                "UPDATE AdLimitsSQ\nSET last_show = ?, count_show = count_show + 1\nWHERE ad_type = ? AND screen_name = ?",
                3,
            ) {
                bindString(0, now)
                bindString(1, adTypeName)
                bindString(2, screen)
            }
            queries.notifyQueries(141191277) { emit -> emit("AdLimitsSQ") }
            return
        }
        val now = Clock.System.now().epochSeconds.toString()
        val adTypeName = type.name
        queries.driver.execute(
            -1630666410,
            "UPDATE AdLimitsSQ\nSET last_show = ?, count_show = count_show + 1\nWHERE ad_type = ? AND screen_name = ?",
            3,
        ) {
            bindString(0, now)
            bindString(1, adTypeName)
            bindString(2, AdPlacement.NO_SCREEN.name)
        }
        queries.notifyQueries(-1630666410) { emit -> emit("AdLimitsSQ") }
    }

    /** An epoch-seconds string as the local date and time, for the day and range checks. */
    @JvmStatic
    fun dateOf(epochSeconds: String): LocalDateTime =
        Instant.fromEpochSeconds(epochSeconds.toLong()).toLocalDateTime(TimeZone.currentSystemDefault())
}
