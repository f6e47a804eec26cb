@file:JvmName("AppHelpersKt")
@file:JvmMultifileClass

package app.core

import adevents.RewardedAdListener
import adfree.AdDisableTask
import adfree.AdDisableViewModel
import adslots.RewardedAdSlot
import app.ads2.AdType
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.util.Log
import android.widget.EditText
import api.ApiClient
import bitmaps.BitmapConfigs
import bodies.ChannelBody
import client.ClientResponse
import client.RequestStatement
import clock.SystemClock
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.dormedor.skorolek.MainActivity
import components.ComponentDependency
import components.ComponentSpec
import components.InstanceFactory
import content.ContentBody
import ads.request.Database
import dispatch.BackgroundDispatcher
import models.ElementSink
import elements.PrimaryElement
import elements.SecondaryElement
import engine.DecodeOutcome
import events.EventTarget
import extractors.VersionExtractor
import factories.VersionFactory
import files.FilePath
import files.FileStore
import flowops.FlowStage
import flowops.StoreReadBlock
import flows.BlockFlow
import http.RequestBuilder
import app.graphics.BitmapImage
import image.ImageEventListener
import image.ImageExtras
import metadata.SourceMetadata
import network.NetworkHeaders
import network.NetworkRequest
import network.NetworkResponse
import parsing.ResponseParsing
import protocol.MediaType
import protocol.PayloadContent
import protocol.RequestMethod
import protocol.UrlBuilders
import request.ImageOptions
import request.ImageRequest
import request.OptionKeys
import request.RequestExtraKeys
import shared.Adapters
import sizing.Precision
import sources.FileImageSource
import store.KeyValueStore
import streams.SourceStream
import support.SupportCalls
import transport.TransportRequest
import transport.TransportResponse
import data.query.ValuesBuilder
import versions.LibraryVersion
import wrappers.WrappedElement
import zones.ZoneFactory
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
 * Copying into a LinkedHashMap keeps insertion order and detaches the result from later changes to
 * the source map.
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> entries.first().let { Collections.singletonMap(it.key, it.value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
}

suspend fun applyTransformations(
    result: DecodeOutcome,
    request: ImageRequest,
    options: ImageOptions,
    eventListener: ImageEventListener,
): DecodeOutcome {
    // Transformations come from the request extras; an empty list returns the decoded result
    // untouched.
    val transformations = ImageExtras.requestExtra(request, RequestExtraKeys.transformations) as List<*>
    if (transformations.isEmpty()) {
        return result
    }
    val image = result.image
    val isBitmapImage = image is BitmapImage
    // A non-bitmap image is only converted when the request allows conversion; otherwise the
    // result is returned as is.
    if (!isBitmapImage && !(ImageExtras.requestExtra(request, RequestExtraKeys.allowConversionToBitmap) as Boolean)) {
        return result
    }
    var bitmap: Bitmap
    if (image is BitmapImage) {
        bitmap = image.bitmap
        // A bitmap with no reported config is treated as ARGB_8888 when checking whether it can be
        // transformed.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        if (config !in BitmapConfigs.transformable) {
            bitmap = Adapters.drawableToBitmap(
                ImageExtras.toDrawable(image, options.context.resources),
                ImageExtras.optionExtra(options, OptionKeys.bitmapConfig) as Bitmap.Config,
                options.size,
                options.scale,
                options.precision == Precision.INEXACT,
            )
        }
    } else {
        bitmap = Adapters.drawableToBitmap(
            ImageExtras.toDrawable(image, options.context.resources),
            ImageExtras.optionExtra(options, OptionKeys.bitmapConfig) as Bitmap.Config,
            options.size,
            options.scale,
            options.precision == Precision.INEXACT,
        )
    }
    for (transformation in transformations) {
        // Every element fails here: a non-null one with a ClassCastException, a null one with a NullPointerException.
        if (transformation != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }
    return DecodeOutcome(BitmapImage(bitmap), result.isSampled, result.dataSource, result.diskCacheKey)
}

fun addPrimaryElement(sink: ElementSink) {
    sink.add(WrappedElement(PrimaryElement()))
}

// Bits 4 and 8 of the mask drop the cache key and the metadata.
fun fileImageSource(
    path: FilePath,
    fileStore: FileStore,
    diskCacheKey: String?,
    metadata: SourceMetadata?,
    defaultsMask: Int,
): FileImageSource {
    val key = if ((defaultsMask and 4) != 0) null else diskCacheKey
    val sourceMetadata = if ((defaultsMask and 8) != 0) null else metadata
    return FileImageSource(path, fileStore, key, sourceMetadata)
}

fun currentOffsetSeconds(): Int {
    val now = SystemClock.instance.now()
    val zone = ZoneFactory.fromZoneId(ZoneId.systemDefault())
    val rules = zone.zoneId.rules
    // Uses the offset in force at this instant, so daylight-saving changes are reflected.
    val instant = Instant.ofEpochSecond(now.epochSeconds, now.nanos.toLong())
    val offset = rules.getOffset(instant)
    return offset.totalSeconds
}

suspend fun toRequestBuilder(request: NetworkRequest): RequestBuilder {
    val builder = RequestBuilder()
    UrlBuilders.takeFrom(builder.url, request.url)
    builder.method = Adapters.toRequestMethod(request.method)
    for ((key, values) in request.headers.map) {
        builder.headers.appendAll(values, key)
    }
    return builder
}

suspend fun toNetworkResponse(response: ClientResponse): NetworkResponse {
    val code = response.status.value
    val requestMillis = response.requestTime.timestamp
    val responseMillis = response.responseTime.timestamp
    val headerMap = LinkedHashMap<String, List<String>>()
    for ((key, values) in response.headers.entries()) {
        // Header names are lowercased with Locale.ROOT, so lookups ignore case and device locale;
        // names differing only by case collapse, and the later one wins.
        headerMap[key.lowercase(Locale.ROOT)] = values.toList()
    }
    val headers = NetworkHeaders(headerMap.toMap())
    val channel = ResponseParsing.bodyChannel(response)
    return NetworkResponse(code, requestMillis, responseMillis, headers, ChannelBody(channel), response)
}

fun ValuesBuilder.appendAllFrom(builder: ValuesBuilder) {
    for ((key, values) in builder.entries()) {
        appendAll(values, key)
    }
}

fun readAsFlow(store: KeyValueStore, transform: Function1<*, *>): FlowStage {
    val source = BlockFlow(StoreReadBlock(store, null))
    val context = BackgroundDispatcher.shared
    val onContext = FlowStage(0, source, context)
    return FlowStage(2, onContext, transform)
}

/**
 * Expects the deque to hold, in order, at least totalLength bytes; running out early makes
 * remove() throw NoSuchElementException.
 */
fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    // A first buffer of exactly totalLength is returned without copying.
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf pads or truncates to totalLength; when the first buffer is already longer, remaining
    // is negative and the loop is skipped.
    val result = first.copyOf(totalLength)
    while (remaining > 0) {
        val next = buffers.remove()
        // The last buffer may be only partly filled, so at most the remaining bytes are taken from
        // it. For 300 bytes in chunks of 128 and 512, 172 come from the second.
        val count = Math.min(remaining, next.size)
        System.arraycopy(next, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}

fun compareBy(vararg selectors: Function1<*, *>): androidx.compose.ui.semantics.a_2 {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.size > 0)
    return androidx.compose.ui.semantics.a_2(selectors, 3)
}

/**
 * Identical references, including two nulls, compare equal; null sorts before any value.
 */
@JvmName("compareNullable")
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    if (a === b) {
        return 0
    }
    if (a == null) {
        return -1
    }
    if (b == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

fun RequestBuilder.contentType(): MediaType? {
    val value = headers.get("Content-Type")
    if (value != null) {
        return ResponseParsing.parseMediaType(value)
    }
    return null
}

fun libraryVersionComponent(name: String, version: String): ComponentSpec {
    val libraryVersion = LibraryVersion(name, version)
    val builder = ComponentSpec.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.factory = InstanceFactory(libraryVersion)
    return builder.build()
}

fun contextLibraryVersionComponent(name: String, extractor: VersionExtractor): ComponentSpec {
    val builder = ComponentSpec.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.add(ComponentDependency.required(Context::class.java))
    builder.factory = VersionFactory(name, extractor, 13)
    return builder.build()
}

// Without a requested index the first back-facing camera is picked.
fun findCameraIndex(requestedId: Int): Int {
    val numberOfCameras = Camera.getNumberOfCameras()
    if (numberOfCameras == 0) {
        Log.w("eh.i", "No cameras!")
        return -1
    }
    var cameraId = requestedId
    val explicitRequest = cameraId >= 0
    if (!explicitRequest) {
        cameraId = 0
        while (cameraId < numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            // Facing 0 is CAMERA_FACING_BACK.
            if (info.facing == 0) {
                break
            }
            cameraId++
        }
    }
    if (cameraId < numberOfCameras) {
        return cameraId
    }
    // An explicit index beyond the camera count is rejected with -1.
    if (explicitRequest) {
        return -1
    }
    // With no back-facing camera the search falls back to index 0.
    return 0
}

fun invariantProjection(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

fun List<(EventTarget) -> Unit>.invokeAll(target: EventTarget) {
    for (action in this) {
        action(target)
    }
}

fun isCacheable(response: TransportResponse, request: TransportRequest): Boolean {
    when (response.code) {
        200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> Unit
        302, 307 -> {
            // These codes are cacheable only with an expiry, a max age or an explicit visibility.
            if (response.headers.get("Expires") == null &&
                response.cachePolicy.maxAgeSeconds == -1 &&
                !response.cachePolicy.isPublic &&
                !response.cachePolicy.isPrivate
            ) {
                return false
            }
        }
        else -> return false
    }
    // Both the response and the request must be free of no-store.
    if (!response.cachePolicy.noStore) {
        var policy = request.cachedPolicy
        // The request's cache policy is parsed once and stored on the request, so later checks
        // reuse it.
        if (policy == null) {
            policy = SupportCalls.parseCachePolicy(request.headers)
            request.cachedPolicy = policy
        }
        if (!policy.noStore) {
            return true
        }
    }
    return false
}

/**
 * An input type of 0 is TYPE_NULL, which marks the field as not editable.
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
 * On a tie the first argument is returned.
 */
fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a.compareTo(b) >= 0) a else b

fun addSecondaryElement(sink: ElementSink) {
    sink.add(WrappedElement(SecondaryElement()))
}

fun prepareRewardedAd(adDisableVm: AdDisableViewModel, rewardedAd: RewardedAd, activity: MainActivity) {
    val rewardHolder = Ref.ObjectRef<Any?>()
    rewardedAd.setAdEventListener(RewardedAdListener(rewardedAd, rewardHolder, adDisableVm, 5))
    val slot: RewardedAdSlot? = activity.rewardedAdSlot
    if (slot != null) {
        Adapters.launchWith(SupportCalls.mainScope(), AdDisableTask(null, null))
    }
}

suspend fun postContent(client: ApiClient, url: String, content: PayloadContent): Any? {
    val builder = RequestBuilder()
    builder.method = RequestMethod.POST
    builder.body = ContentBody(content)
    builder.setBodyType(null)
    UrlBuilders.takeFrom(builder.url, url)
    return RequestStatement(builder, client).execute()
}

fun String.toAdType(): AdType? {
    // Matching ignores case using Locale.ROOT; unknown names give null.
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
fun readAllBytes(stream: SourceStream): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first chunk is 128 bytes.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalRead = 0
    // 2147483639 bytes is the largest total read into a single array.
    while (totalRead < 2147483639) {
        // The last chunk is shrunk so the total never passes the cap.
        val chunkSize = Math.min(bufferSize, 2147483639 - totalRead)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        while (offset < chunkSize) {
            val read = stream.read(buffer, offset, chunkSize - offset)
            // End of stream joins what has been read; chunks after the first may be partly filled.
            if (read == -1) {
                return combineBuffers(buffers, totalRead)
            }
            offset += read
            totalRead += read
        }
        // Chunks grow fourfold below 4096 bytes, then double: 128, 512, 2048, 8192, 16384. The
        // long product avoids int overflow before clamping.
        val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = if (grown > 2147483647L) {
            Int.MAX_VALUE
        } else if (grown < -2147483648L) {
            Int.MIN_VALUE
        } else {
            grown.toInt()
        }
    }
    // Reaching the cap with data still unread means the input cannot fit in one array.
    if (stream.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(buffers, 2147483639)
}

/**
 * The multi-element case copies first, so later changes to the source list do not show through.
 */
fun <T> List<T>.toImmutableList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> Collections.singletonList(first())
    else -> Collections.unmodifiableList(ArrayList(this))
}
