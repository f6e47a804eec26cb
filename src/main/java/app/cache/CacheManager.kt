/*
 * Bundles several unrelated roles in one object, chosen by the constructor and recorded in kind: a
 * view binding for two layouts, a transport that schedules encoded events, a pruner of four video
 * cache directories, a loader of a two-part binary asset, and a string queue restored from
 * preferences. Every role shares the five untyped fields primary, rewardDir, splashDir, brandDir
 * and defaultDir, whose content depends on which constructor ran. Each method casts those fields
 * to the types its own constructor stored, so it only works on an instance built that way. The
 * directory getters and pruneFiles need primary to hold a base path string, and they fill the
 * directory fields lazily.
 */
package app.cache

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.di.FileUtils
import app.dispatch.DeferredAction
import app.graphics.ConfigState
import app.graphics.FactoryEntry
import app.graphics.ItemWrapper
import builders.ActivityBinding
import callbacks.Callback
import collection.CollectionUtils
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import comparators.FileComparator
import dispatch.mediation.SwitchDispatchAdapter
import events.Event2
import items.EventItem
import okio.ByteString
import okio.buffer
import okio.source
import platform.ContextProvider
import platform.PlatformHolder
import process.ProcessInfo
import registry.CacheRegistry
import runtime.BackendRequest
import runtime.EventPayload
import runtime.TransportContext
import scheduling.EventScheduler
import storage.CacheCleaner
import storage.FileSnapshot
import transport.PayloadEncoder
import transport.PayloadTransformer
import transport.Priority
import transport.Transport
import transport.TransportRequest
import tuple.Pair2
import unnamed.CaseDispatcher
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The role is fixed at construction, and the five shared fields are reinterpreted per kind rather
 * than typed per role.
 */
class CacheManager : ViewBinding, Transport, CacheCleaner {

    /**
     * Any kind other than 6 is replaced by 4, so CacheManager(0) ends up as kind 4 with an
     * unopened latch.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 leaves every shared field null.
        if (kind == 6) {
            return
        }


        // Sets up the kind 4 asset loader: defaultDir names the asset, and rewardDir is the latch
        // released by loadPublicSuffixes.
        this.kind = 4
        primary = AtomicBoolean(false)
        rewardDir = CountDownLatch(1)
        defaultDir = "PublicSuffixDatabase.list"
    }

    /**
     * Kind 2 copies the state's collections, so later changes to the state do not reach this
     * instance.
     */
    constructor(
        state: ConfigState
    ) : super() {


        kind = 2

        primary = CollectionUtils.copyToList(state.items as Collection<*>)
        rewardDir = CollectionUtils.copyToList(state.extras as Collection<*>)
        brandDir = CollectionUtils.copyToList(state.tags as Collection<*>)


        // Each pair is wrapped in a CaseDispatcher built with the fixed argument 18, keeping the
        // source order.
        val value = state.eventItems.value as Iterable<Pair2>
        val list = ArrayList<CaseDispatcher>()
        val pairIterator: Iterator<Pair2> = value.iterator()
        while (pairIterator.hasNext()) {
            val pair: Pair2 = pairIterator.next()
            list.add(CaseDispatcher(pair, 18))
        }
        splashDir = list


        // Each event item is wrapped in an ItemWrapper with the fixed argument 0, keeping the
        // source order.
        val value1 = state.wrapperItems.value as Iterable<EventItem>
        val list1 = ArrayList<ItemWrapper>()
        val itemIterator: Iterator<EventItem> = value1.iterator()
        while (itemIterator.hasNext()) {
            val item: EventItem = itemIterator.next()
            list1.add(ItemWrapper(item, 0))
        }
        defaultDir = list1
    }

    /**
     * Kind 3 stores the transport dependencies that enqueueRequest casts back out of the shared
     * fields.
     */
    constructor(
        request: BackendRequest, backendName: String, encoder: PayloadEncoder,
        transformer: PayloadTransformer, transportContext: TransportContext
    ) {
        kind = 3


        primary = request
        rewardDir = backendName
        brandDir = encoder
        splashDir = transformer
        defaultDir = transportContext

    }

    /**
     * Known values are 0 scanner binding, 1 toolbar binding, 2 copied config, 3 transport, 4 asset
     * loader, 5 preference queue and 6 empty.
     */
    var kind: Int = 0

    /**
     * These fields hold different types per kind, so any cast is only valid for the matching
     * constructor.
     */
    var primary: Any? = null
    var rewardDir: Any? = null
    var splashDir: Any? = null
    var brandDir: Any? = null
    var defaultDir: Any? = null

    /**
     * Directories that reach their limit are trimmed: the collectCachedPaths set is computed at
     * most once per call, and only if some directory needs it. Files are sorted with
     * FileComparator(6), and every file from index threshold minus 2 onward is deleted unless its
     * absolute path is in that set. For example, with threshold 5 and 7 files the start index is
     * 3, so indexes 3 to 6 are candidates and the first 3 are kept.
     */
    @Synchronized
    override fun pruneFiles() {
        val snapshots = this.collectFileSnapshots()
        val snapshotIterator = snapshots.iterator()
        var cachedPaths: Set<String>? = null


        while (snapshotIterator.hasNext()) {
            val snapshot: FileSnapshot = snapshotIterator.next()
            val fileArray = snapshot.files
            // A null list from listFiles, or fewer files than the threshold, leaves the directory
            // untouched.
            if (fileArray != null && fileArray.size >= snapshot.threshold) {
                if (cachedPaths == null) {
                    cachedPaths = collectCachedPaths()
                }

                val threshold = snapshot.threshold
                val keepCount = threshold - 2
                // A threshold below 2 is clamped to 0, so every file in that directory becomes a
                // candidate.
                val startIndex = if (keepCount >= 0) keepCount else 0
                val files = snapshot.files
                if (startIndex < 0 || files == null) {
                    continue
                }

                // Deletes the sorted files from the start index on unless they are still in use
                try {
                    if (files.size > startIndex) {

                        val sortedList: MutableList<File> = ArrayList(Arrays.asList(*files))
                        Collections.sort(sortedList, FileComparator(6))
                        var index = startIndex
                        while (index < sortedList.size) {
                            // Paths still registered in either registry survive even past the
                            // limit.
                            if (!cachedPaths.contains(sortedList[index].absolutePath)) {
                                // The delete result is not checked, so a file that cannot be
                                // removed is silently kept.
                                sortedList[index].delete()
                            }
                            index++
                        }
                    }
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * The path is built only while defaultDir is null, as primary plus the separator plus
     * video_default, for example /cache/video_default. The directory is created if missing, and
     * later calls return the cached string.
     */
    fun getDefaultDir(): String {
        if (defaultDir == null) {
            defaultDir =
                "${primary as String}${File.separator}${"video_default"}"

            val brandFile = File(defaultDir as String)
            if (!brandFile.exists()) {
                brandFile.mkdirs()
            }
        }
        return defaultDir as String
    }

    /**
     * Uses the same lazy build-and-create pattern as getDefaultDir, with the video_reward_full
     * subdirectory under primary.
     */
    fun getRewardDir(): String {

        if (rewardDir == null) {


            rewardDir =
                "${primary as String}${File.separator}${"video_reward_full"}"


            val file = File(rewardDir as String)

            if (!file.exists()) {
                file.mkdirs()
            }
        }

        return rewardDir as String
    }

    /**
     * Uses the same lazy pattern, with the video_splash subdirectory under primary.
     */
    fun getSplashDir(): String {

        if (splashDir == null) {

            splashDir =
                "${primary as String}${File.separator}${"video_splash"}"

            val splashFile = File(splashDir as String)

            if (!splashFile.exists()) {
                splashFile.mkdirs()
            }
        }

        return splashDir as String
    }

    /**
     * Returns four snapshots in a fixed order, reward, splash, brand and default, each paired with
     * its FileUtils limit. Getting each path creates the directory if needed.
     */
    fun collectFileSnapshots(): ArrayList<FileSnapshot> {


        val result = ArrayList<FileSnapshot>()


        val rewardPath = getRewardDir()

        // listFiles returns null when the path is not a readable directory, and pruneFiles then
        // skips that snapshot.
        val rewardFiles = File(rewardPath).listFiles()
        result.add(FileSnapshot(rewardFiles, FileUtils.REWARD_LIMIT))

        val splashPath = getSplashDir()

        val splashFiles = File(splashPath).listFiles()
        result.add(FileSnapshot(splashFiles, FileUtils.SPLASH_LIMIT))


        // The brand directory has no getter, so it is built and created inline, the same way as
        // the others.
        if (brandDir == null) {
            brandDir = "${primary as String}${File.separator}${"video_brand"}"

            val brandFile = File(brandDir as String)
            if (!brandFile.exists()) {
                brandFile.mkdirs()
            }
        }

        val brandFiles = File(brandDir as String).listFiles()

        result.add(FileSnapshot(brandFiles, FileUtils.BRAND_LIMIT))

        val defaultPath = getDefaultDir()

        val defaultFiles = File(defaultPath).listFiles()

        result.add(FileSnapshot(defaultFiles, FileUtils.DEFAULT_LIMIT))

        return result
    }

    /**
     * Only works when splashDir holds an ArrayList, and each call appends a FactoryEntry tagged 0.
     */
    fun addCallback(callback: Callback, listener: kotlin.jvm.internal.h) {
        (splashDir as ArrayList<Any>).add(FactoryEntry(0, callback, listener))
    }

    /**
     * Only works when rewardDir holds an ArrayList of pairs, and each call appends one pair of
     * event and listener.
     */
    fun addEventListener(event: Event2, listener: kotlin.jvm.internal.h) {
        (rewardDir as ArrayList<Pair2>).add(Pair2(event, listener))
    }

    /**
     * Kind 1 binding, where the header toolbar in primary becomes the root.
     */
    constructor(
        header: Toolbar,
        footer: Toolbar,
        image: ImageView,
        title: TextView,
        subtitle: TextView
    ) : super() {
        kind = 1

        primary = header
        splashDir = footer
        defaultDir = image
        rewardDir = title
        brandDir = subtitle
    }

    /**
     * Kind 0 binding, where the container in primary becomes the root.
     */
    constructor(
        container: LinearLayout,
        title: TextView,
        layout: RelativeLayout,
        subtitle: TextView,
        scanner: DecoratedBarcodeView
    ) : super() {
        this.kind = 0
        primary = container
        rewardDir = title
        splashDir = layout
        brandDir = subtitle
        defaultDir = scanner
    }


    /**
     * Only kind 0 yields a LinearLayout. Every other kind casts primary to Toolbar, so only kind 1
     * has a valid root besides kind 0.
     */
    override fun getRoot(): View {
        return when (kind) {
            0 -> (primary as LinearLayout)
            1 -> (primary as Toolbar)
            else -> (primary as Toolbar)
        }

    }


    /**
     * Reads the kind 4 asset named by defaultDir as two blocks, each a big-endian int length
     * followed by that many bytes. The first block goes into brandDir and the second into
     * splashDir.
     */
    @Throws(IOException::class)
    fun loadPublicSuffixes() {
        val latch = rewardDir as CountDownLatch

        try {
            // A missing platform holder or context yields null, which turns into the IOException
            // below.
            val applicationContext =
                (PlatformHolder.instance as ContextProvider?)?.getContext()
            val assets = applicationContext?.assets
                ?: throw IOException("Platform applicationContext not initialized")
            val resource =
                assets.open(
                    defaultDir as String
                )
            val suffixes = resource.source().buffer().use { source ->
                val length = source.readInt()
                val indices: ByteString =
                    source.readByteString(length.toLong())

                val length1 = source.readInt()
                val bytes: ByteString =
                    source.readByteString(length1.toLong())

                return@use Pair(indices, bytes)
            }

            // Both results are published together under the instance lock, so a reader holding the
            // same lock never sees only one of them.
            synchronized(this) {
                brandDir = suffixes.component1()
                splashDir = suffixes.component2()
            }
        } finally {
            // The latch is released even when reading fails, so threads waiting on it are not
            // blocked forever.
            latch.countDown()
        }
    }


    /**
     * Needs a kind 3 instance. The request is copied with Priority.DEFAULT, and the event is
     * turned into an EventPayload through the transformer and encoder. Wall and uptime clock
     * readings from the transport context are attached, and the work is handed to the scheduler's
     * executor, so this method returns before anything is sent.
     */
    override fun enqueueRequest(transportRequest: TransportRequest) {


        val callback = SwitchDispatchAdapter(10)

        var scheduler: TransportContext = (defaultDir as TransportContext)

        var request = (primary as BackendRequest)

        var name = rewardDir as String
        var transformer = splashDir as PayloadTransformer
        var encoder = brandDir as PayloadEncoder


        // A request without a backend name fails here, before anything is scheduled.
        val backendRequest = BackendRequest(
            request.backendName
                ?: throw NullPointerException("Null backendName"), request.payload,
            Priority.DEFAULT
        )

        val builder = ActivityBinding(3)
        builder.extras = java.util.HashMap()
        builder.clock = (scheduler as TransportContext).clock.now()
        builder.uptimeClock = (scheduler as TransportContext).uptimeClock.now()
        builder.backend = name
        builder.eventPayload =
            EventPayload(encoder, transformer.apply(transportRequest.event) as ByteArray)
        builder.payloadId = null
        val eventData = builder.build()

        val eventScheduler = scheduler.scheduler as EventScheduler
        eventScheduler.executor.execute(
            DeferredAction(
                eventScheduler,
                backendRequest,
                callback,
                eventData,
            )
        )


    }


    companion object {


        /**
         * Collects the keep set for pruneFiles. For every non-null entry with a locator in either
         * registry, it adds two absolute paths, one from resolveFile and one from
         * resolveLegacyFile, built from the same base and subdirectory.
         */
        @JvmStatic
        fun collectCachedPaths(): HashSet<String> {
            val paths = HashSet<String>()
            for (info in ProcessInfo.registry.values) {
                if (info == null) continue
                val locator = info.locator ?: continue
                paths.add(FileUtils.resolveFile(locator.baseDir(), locator.subDir()).absolutePath)
                paths.add(FileUtils.resolveLegacyFile(locator.baseDir(), locator.subDir()).absolutePath)
            }

            for (entry in CacheRegistry.registry.values) {
                if (entry == null) continue
                val locator = entry.locator ?: continue
                paths.add(FileUtils.resolveFile(locator.baseDir(), locator.subDir()).absolutePath)
                paths.add(FileUtils.resolveLegacyFile(locator.baseDir(), locator.subDir()).absolutePath)
            }

            return paths
        }

        // Restores the queue from the separator-joined entries kept in the preferences
        @JvmStatic
        fun loadQueue(
            preferences: SharedPreferences,
            executor: ScheduledThreadPoolExecutor
        ): CacheManager {

            // The kind 5 constructor supplies the preferences, the key, the comma separator and an
            // empty deque.
            val manager = CacheManager(preferences, executor)

            synchronized(manager.splashDir as ArrayDeque<*>) {
                (manager.splashDir as ArrayDeque<*>).clear()
                // A missing key reads as an empty string.
                val entry = (manager.primary as SharedPreferences).getString(
                    manager.rewardDir as String, ""
                )

                // A stored value with no comma is treated as empty, so a single entry such as a is
                // dropped and the deque stays empty.
                if (TextUtils.isEmpty(entry) || !entry!!.contains(manager.brandDir as String)) {
                    return manager
                }

                val queue = entry.split(manager.brandDir as String)

                if (queue.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }

                // Empty pieces are skipped, so a,b, restores the two items a and b in their stored
                // order.
                for (item in queue) {
                    if (!TextUtils.isEmpty(item)) {
                        (manager.splashDir as ArrayDeque<String>).add(item)
                    }
                }

            }

            return manager
        }

    }


    /**
     * Kind 5 uses primary for preferences, rewardDir for the storage key, brandDir for the
     * separator, splashDir for the deque and defaultDir for the executor.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) : super() {


        kind = 5


        splashDir = ArrayDeque<String?>()
        primary = preferences
        rewardDir = "topic_operation_queue"
        brandDir = ","
        defaultDir = executor


    }

}
