/*
 * Gathers unrelated top-level helpers. They make immutable copies of maps and lists, compare
 * values with nulls allowed, read and merge ktor headers, decide whether an okhttp response may be
 * cached, pick a camera index, parse ad type names, set up a rewarded ad, and read a whole stream
 * into memory. readAllBytes and combineBuffers work as a pair: the reader fills a deque of chunks
 * and passes it to combineBuffers with the number of bytes actually read. db is shared state and
 * must be assigned before it is first read.
 */
@file:JvmName("AppHelpersKt")
@file:JvmMultifileClass

package app.core

import adevents.RewardedAdListener
import adfree.AdDisableTask
import app.ui3.SettingsViewModel as AdDisableViewModel
import app.ads.RewardedAdHolder as RewardedAdSlot
import app.ads2.AdType
import android.hardware.Camera
import android.util.Log
import android.widget.EditText
import kotlinx.datetime.Clock
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.dormedor.skorolek.MainActivity
import ads.request.Database
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import kotlinx.coroutines.launch
import java.io.InputStream
import kotlinx.coroutines.MainScope
import okhttp3.Request
import okhttp3.Response
import io.ktor.util.StringValuesBuilder as ValuesBuilder
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

lateinit var db: Database

/**
 * Empty maps use the shared empty instance and one entry uses a singleton map. Larger maps are
 * copied into a LinkedHashMap, which keeps their order, so later changes to the source do not show
 * through.
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> entries.first().let { Collections.singletonMap(it.key, it.value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
}

/**
 * Converts to a java.time Instant so the zone rules, including daylight saving, give the offset
 * for this moment; for example, UTC+3 returns 10800.
 */
fun currentOffsetSeconds(): Int {
    val now = Clock.System.now()
    val rules = ZoneId.systemDefault().rules
    val instant = Instant.ofEpochSecond(now.epochSeconds, now.nanosecondsOfSecond.toLong())
    val offset = rules.getOffset(instant)
    return offset.totalSeconds
}

/**
 * Keys already present keep their values, and the other builder's values are appended after them.
 */
fun ValuesBuilder.appendAllFrom(builder: ValuesBuilder) {
    for ((key, values) in builder.entries()) {
        appendAll(key, values)
    }
}

/**
 * Consumes the deque. totalLength must not exceed the bytes held in the chunks. A first chunk of
 * exactly totalLength is returned without copying.
 */
fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf pads to totalLength, and later chunks fill from the first unfilled index. For chunks
    // of 128 and 512 with totalLength 300, the loop copies 172 bytes of the second chunk.
    val result = first.copyOf(totalLength)
    while (remaining > 0) {
        val next = buffers.remove()
        val count = Math.min(remaining, next.size)
        System.arraycopy(next, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}

/**
 * Throws IllegalArgumentException when no selectors are given. Selectors are then tried in order
 * until one differs.
 */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return kotlin.comparisons.compareBy(*selectors)
}

@JvmName("compareNullable")
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal, and null sorts before any value.
    if (a === b) {
        return 0
    }
    if (a == null) {
        return -1
    }
    if (b == null) {
        return 1
    }
    // Incompatible types make compareTo throw ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

fun HttpRequestBuilder.contentType(): ContentType? {
    val value = headers.get("Content-Type")
    if (value != null) {
        return ContentType.parse(value)
    }
    return null
}

// Without a requested index the first back-facing camera is picked.
fun findCameraIndex(requestedId: Int): Int {
    // A device with no cameras gives -1.
    val numberOfCameras = Camera.getNumberOfCameras()
    if (numberOfCameras == 0) {
        Log.w("eh.i", "No cameras!")
        return -1
    }
    var cameraId = requestedId
    // A negative requestedId starts a scan for facing 0, the back-facing value.
    val explicitRequest = cameraId >= 0
    if (!explicitRequest) {
        cameraId = 0
        while (cameraId < numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            if (info.facing == 0) {
                break
            }
            cameraId++
        }
    }
    // An explicit index is only checked against the upper bound, so 5 with two cameras gives -1. A
    // scan that finds no back camera ends at numberOfCameras and falls back to 0.
    if (cameraId < numberOfCameras) {
        return cameraId
    }
    if (explicitRequest) {
        return -1
    }
    return 0
}

fun invariantProjection(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

/**
 * Actions run in list order, and an exception stops the remaining ones.
 */
fun <T> List<(T) -> Unit>.invokeAll(target: T) {
    for (action in this) {
        action(target)
    }
}

fun isCacheable(response: Response, request: Request): Boolean {
    when (response.code) {
        // Only these codes are cacheable without extra headers, and any code not listed is never
        // cached.
        200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> Unit
        302, 307 -> {
            // These codes are cacheable only with an expiry, a max age or an explicit visibility.
            if (response.headers.get("Expires") == null &&
                response.cacheControl.maxAgeSeconds == -1 &&
                !response.cacheControl.isPublic &&
                !response.cacheControl.isPrivate
            ) {
                return false
            }
        }
        else -> return false
    }
    // A no-store on either the response or the request prevents caching. For example, a 302 with
    // max-age=60 and no no-store is cacheable.
    if (!response.cacheControl.noStore) {
        val policy = request.cacheControl
        if (!policy.noStore) {
            return true
        }
    }
    return false
}

/**
 * An inputType of 0 means no input type is set.
 */
fun isEditable(text: EditText): Boolean = text.inputType != 0

fun maxOf(a: Int, vararg others: Int): Int {
    var max = a
    for (value in others) {
        max = Math.max(max, value)
    }
    return max
}

/**
 * On a tie, a is returned.
 */
fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a.compareTo(b) >= 0) a else b

fun prepareRewardedAd(adDisableVm: AdDisableViewModel, rewardedAd: RewardedAd, activity: MainActivity) {
    val rewardHolder = Ref.ObjectRef<Any?>()
    rewardedAd.setAdEventListener(RewardedAdListener(rewardedAd, rewardHolder, adDisableVm, 5))
    val slot: RewardedAdSlot? = activity.rewardedAdHolder
    // The listener is set every time, but the task runs only when the activity has a rewarded ad
    // holder.
    if (slot != null) {
        MainScope().launch(block = AdDisableTask(rewardedAd, activity))
    }
}

fun String.toAdType(): AdType? {
    // Locale.ROOT keeps the lowercasing independent of the device locale, and unknown names give
    // null.
    val lowerCase = lowercase(Locale.ROOT)
    return when (lowerCase) {
        "native" -> AdType.AdNative
        "feed_ad" -> AdType.Feed
        "rewarded" -> AdType.Rewarded
        "interstitial" -> AdType.Interstitial
        "app_open" -> AdType.AppOpen
        "adaptive_inline" -> AdType.AdaptiveInline
        "adaptive_sticky" -> AdType.Adaptive
        else -> null
    }
}

// Reads the stream into chunks of growing size and joins them at the end.
@Throws(IOException::class)
fun readAllBytes(stream: InputStream): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // This evaluates to 128. Chunks then grow fourfold below 4096 and twofold after that: 128,
    // 512, 2048, 8192, 16384.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalRead = 0
    while (totalRead < 2147483639) {
        val chunkSize = Math.min(bufferSize, 2147483639 - totalRead)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        while (offset < chunkSize) {
            val read = stream.read(buffer, offset, chunkSize - offset)
            // A partly filled last chunk is fine because combineBuffers copies only totalRead
            // bytes.
            if (read == -1) {
                return combineBuffers(buffers, totalRead)
            }
            offset += read
            totalRead += read
        }
        // The product is computed as a Long so it cannot overflow, then clamped to the Int range.
        val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = if (grown > 2147483647L) {
            Int.MAX_VALUE
        } else if (grown < -2147483648L) {
            Int.MIN_VALUE
        } else {
            grown.toInt()
        }
    }
    // When the cap is reached, any further byte means the input cannot fit in a single array.
    if (stream.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(buffers, 2147483639)
}

/**
 * Uses the same size-based choice as toImmutableMap.
 */
fun <T> List<T>.toImmutableList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> Collections.singletonList(first())
    else -> Collections.unmodifiableList(ArrayList(this))
}
