/*
 * Top-level helpers used across the app, called mostly on their own with no shared state between
 * them. They cover several areas: Compose string loading, mapping ad and discount records into UI
 * and config models, charset encoding and decoding, and OkHttp header checks, Vary parsing and URL
 * hashing. They also include lenient "%s" formatting, strict decimal reads from an okio source,
 * main-thread posting, consent syncing and AppMetrica ad-render events. The AppUtils object at the
 * end forwards three of these functions under its own name for callers that reach them through the
 * object.
 */
@file:OptIn(ExperimentalResourceApi::class)

package app.util3

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.res.ResourcesCompat

import io.appmetrica.analytics.AppMetrica

import ads2.AdConfigModel
import ads2.AdPlacement

import ad.analytics.AdAnalyticsData

import app.di.FileUtils
import app.discount.DefaultFlows
import app.discount.FlagEmitter
import app.discount.SuspendErrorHandler
import app.messaging.MessageUtils
import app.notif.NotifApiSettings
import app.util.adSourceFor

import app.core.toAdType

import app.adblock.db.BasketDiscount

import models.ActionSink
import models.StringSink

import discount.AdBlock
import discount.DiscountInfo

import app.discount.DiscountPeriodUi
import app.discount.DiscountPriceUi
import app.discount.DiscountUi
import app.discount.SimilarMetaUi

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.NullRequestDataException

import com.afollestad.materialdialogs.MaterialDialog

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.utils.io.charsets.decode

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.io.Source
import kotlinx.io.readString

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.rememberResourceEnvironment

import okhttp3.Headers
import okhttp3.HttpUrl
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.TreeSet
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The string is fetched inside runBlocking during composition, so the first composition for a new
 * resource or environment blocks the calling thread until getString returns.
 */
@Composable
fun stringResource(resource: StringResource): String {
    val environment = rememberResourceEnvironment()
    // The string is loaded synchronously and cached until the resource or environment changes.
    val state = remember(resource, environment) {
        mutableStateOf(runBlocking(EmptyCoroutineContext) { getString(environment, resource) })
    }
    return state.value
}

/**
 * Adds all elements with plain Int arithmetic, so an empty array gives 0 and overflow wraps, e.g.
 * [Int.MAX_VALUE, 1] sums to Int.MIN_VALUE.
 */
fun sum(values: IntArray): Int {
    var sum = 0
    for (value in values) {
        sum += value
    }
    return sum
}

/**
 * Returns null when toAdType yields no ad type, so blocks of an unrecognised type are dropped; the
 * screen is looked up through AdPlacement.find and stays null when absent.
 */
fun AdBlock.toProductCard(): AdConfigModel? {
    val p = AdPlacement.PRODUCT_CARD
    val adType = this.type.toAdType()
    val adSource = adSourceFor(this.typeAd, p)
    return adType?.let { type ->
        AdConfigModel(
            id = this.id,
            adSource = adSource,
            type = type,
            isPriority = this.isPriority,
            position = this.listPosition,
            startTime = this.startTime,
            endTime = this.endTime,
            intervalMinutes = this.intervalMinutes,
            dailyLimit = this.dailyLimit,
            screen = this.screen?.let { AdPlacement.find(it) },
            createdAt = this.createdAt,
            cooldownMinutes = this.cooldownMinutes,
            disableDurationMinutes = null
        )
    }
}

/**
 * With the REPORT actions set on the UTF-8 encoder, an unpaired surrogate makes encode throw a
 * CharacterCodingException rather than being replaced; "héllo" encodes to 6 bytes.
 */
fun String.encodeToBytes(charset: Charset): ByteArray {
    if (charset == Charsets.UTF_8) {
        val length = this.length
        val action = CodingErrorAction.REPORT
        val buffer = Charsets.UTF_8.newEncoder()
            .onMalformedInput(action)
            .onUnmappableCharacter(action)
            .encode(CharBuffer.wrap(this, 0, length))
        // Reuse the backing array when it holds exactly the encoded bytes.
        if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.remaining() == buffer.array().size) {
            return buffer.array()
        }
        // Copies only the remaining bytes, since the encoder's array can be larger than its
        // output.
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return bytes
    }

    val encoded = charset.newEncoder().encode(CharBuffer.wrap(this, 0, this.length))
    return ByteArray(encoded.remaining()).also { encoded.get(it) }
}

/**
 * The basket entry is looked up by the same Int id used for the UI id, and is null when the map
 * has no entry for it; a null similarMeta also stays null.
 */
fun DiscountInfo.toBasketItem(
    basketDiscountsDbMap: Map<Int, BasketDiscount>
): DiscountUi {
    return DiscountUi(
        id = this.id.toInt(),
        productName = this.text,
        thumbnailUrl = this.thumbnailUrl,

        fullImageUrl = this.fullImageUrl,
        companyId = this.companyId.toInt(),
        companyName = this.companyName,
        companyImage = this.companyImage,
        sort = this.sort,
        periodUi = DiscountPeriodUi(
            this.dayStart,
            this.dayFinish
        ),
        priceUi = DiscountPriceUi(
            newPrice = this.priceNew,
            oldPrice = this.priceOld,
            title = this.priceTitle,
            valuePriceString = this.valuePriceString
        ),
        similarMetaUi = this.similarMeta?.let { sm ->
            SimilarMetaUi(sm.total, sm.my)
        }, basketDiscountDb = basketDiscountsDbMap[this.id.toInt()]
    )
}

/**
 * Reads the Long's bits as unsigned by converting the top 53 bits and the low 11 bits separately,
 * e.g. -1L gives (2^53 - 1) * 2048 + 2047, about 1.8e19 rather than -1.0.
 */
fun unsignedLongToDouble(x: Long) = (x ushr 11).toDouble() * (1L shl 11) + (x and 0x7ff)

/**
 * The previous value of DefaultFlows.emptyFlowTwo is read before anything is launched, so the
 * error handler receives the state from before this call; both jobs run in the app scope and the
 * function returns without waiting.
 */
fun syncConsentState(isAllowTracking: Boolean) {
    val previousValue = DefaultFlows.emptyFlowTwo.value
    FileUtils.appScope().launch { FlagEmitter(isAllowTracking)() }
    val sendFlow = flow<Unit> { NotifApiSettings.setEnabled(isAllowTracking) }
    sendFlow.catch { SuspendErrorHandler(previousValue, null, 2).invoke(this, it, null) }.launchIn(FileUtils.appScope())
}

/**
 * Collects every comma-separated field of all Vary headers in a case-insensitive sorted set, so
 * "Vary: Accept, Cookie" plus "vary: accept" give {Accept, Cookie}; with no Vary header the result
 * is an empty set.
 */
fun letVary(headers: Headers): Set<String> {
    var result: MutableSet<String>? = null
    for (i in 0 until headers.size) {
        if ("Vary".equals(headers.name(i), ignoreCase = true)) {
            val value = headers.value(i)
            result = result ?: TreeSet(String.CASE_INSENSITIVE_ORDER)
            value.split(',')
                .forEach { field ->
                    result.add(field.trim())
                }
        }
    }
    return result ?: emptySet()
}

/**
 * The default is used only by getValue on the returned map; get still returns null for missing
 * keys.
 */
fun withDefaultValue(map: LinkedHashMap<Any?, Any?>, defaultValue: (Any?) -> Any?): Map<Any?, Any?> =
    map.withDefault(defaultValue)

/**
 * A request with no data uses the fallback image and then the error image, while any other failure
 * uses the error image directly.
 */
fun handleFailure(
    context: ImageRequest,
    error: Throwable
): ErrorResult {
    return ErrorResult(
        if (error is NullRequestDataException) {
            context.fallback()
            ?: context.error()
        } else {
            context.error()
        },
        context,
        error
    )
}

fun createHttpClient(
    engineFactory: HttpClientEngineFactory<OkHttpConfig>,
    block: (HttpClientConfig<OkHttpConfig>) -> Unit
): HttpClient {
    // The client owns the engine, so the engine is closed when the client's job completes.
    val client = HttpClient(engineFactory, block)
    return client
}

/**
 * takeFrom parses the whole string into the builder, so scheme, host, path and query come from
 * urlString.
 */
fun parseHttpUrl(urlString: String): Url {
    return URLBuilder()
        .apply { takeFrom(urlString) }.build()
}

suspend fun loadStringResource(
    resource: StringResource,
    environment: ResourceEnvironment,
): String {
    return getString(environment, resource)
}

/**
 * Array classes are unwrapped through their component types, so int[][] becomes int, repeated with
 * two "[]" to give "int[][]" instead of "[[I".
 */
fun typeToString(type: Type): String {
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrap = generateSequence(type, Class<*>::getComponentType)
            return unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        }
        return type.name
    }
    return type.toString()
}

fun StringSink.registerHandlers(
    handlers: Array<out (Any?) -> Any?>,
    handler: (Any?) -> Any?
) {
    // Any receiver that is not an ActionSink fails here with an IllegalStateException.
    check(this is ActionSink) { "impossible" }

    // The copy keeps later writes to the caller's array from reaching runActions.
    val handlersCopy = handlers.copyOf()
    runActions(handlersCopy, handler)
}

/**
 * A given transform takes precedence over every other case; null is appended as "null".
 */
fun StringBuilder.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(value))
        value == null || value is CharSequence -> append(value)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

fun StringSink.appendChar(ch: Char) {
    this.addText(ch.toString())
}

/**
 * Unlike the standard requireNotNull, this throws NullPointerException and returns nothing.
 */
fun requireNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * A null receiver does nothing. With no primary error, a close failure propagates. Otherwise it is
 * attached to e as suppressed, so the original error is not masked.
 */
fun Closeable?.closeWithSuppressed(e: Throwable?) {
    when {
        this == null                 -> {}
        e == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            e.addSuppressed(closeException)
        }
    }
}

/**
 * A null attrId fails at the !! below. The result is null when the theme does not set the
 * attribute or font loading throws, and the TypedArray is recycled on every path.
 */
fun resolveFont(c: MaterialDialog, attrId: Int?): Typeface? {
    val context: Context = c.windowContext
    val typedValue = context.theme.obtainStyledAttributes(intArrayOf(attrId!!))
    try {
        val fontResId = typedValue.getResourceId(0, 0)
        if (fontResId == 0) {
            return null
        }

        return try {
            ResourcesCompat.getFont(context, fontResId)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } finally {
        typedValue.recycle()
    }
}

/**
 * Only visible ASCII 0x21 to 0x7E is accepted, so "X Y" fails with "Unexpected char 0x20 at 1 in
 * header name: X Y".
 */
fun checkHeaderName(name: String) {
    require(name.isNotEmpty()) { "name is empty" }
    for (i in name.indices) {
        val element = name[i]
        require(element in '\u0021'..'\u007e') {
            "Unexpected char 0x${
                element.code.toString(16).padStart(2, '0')
            } at $i in header name: $name"
        }
    }
}

/**
 * Tab and 0x20 to 0x7E are accepted; an empty value passes, and the header name is matched
 * ignoring case.
 */
fun checkHeaderValue(value: String, name: String) {
    for (i in value.indices) {
        val element = value[i]
        require(element == '\t' || element in '\u0020'..'\u007e') {
            buildString {
                append("Unexpected char ")
                append("0x${element.code.toString(16).padStart(2, '0')}")
                append(" at $i in $name value")
                // Values of sensitive headers are kept out of the message.
                if (listOf("Authorization", "Cookie", "Proxy-Authorization", "Set-Cookie").none { it.equals(name, ignoreCase = true) }) {
                    append(": $value")
                }
            }
        }
    }
}

/**
 * Hashes the UTF-8 bytes of the full URL string with MD5, giving 32 lowercase hex characters.
 */
fun computeUrlMd5(url: HttpUrl): String {
    return url.toString().encodeUtf8().md5().hex()
}

/**
 * The args array is overwritten in place with string forms of its elements; a toString that throws
 * is logged and replaced by "<Class@hash threw ExceptionClass>".
 */
fun formatTemplate(template: String, args: Array<Any?>): String {
    for (i in args.indices) {
        val arg = args[i]
        args[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    val varargs = StringBuilder(template.length + 16 * args.size)
    var i = 0
    var templateStart = 0
    // Placeholders are filled in order: "a %s b %s" with one argument gives "a 1 b %s", and "x %s"
    // with [1, 2, 3] gives "x 1 [2, 3]".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        varargs.append(template, templateStart, placeholderStart)
        varargs.append(args[i++])
        templateStart = placeholderStart + 2
    }
    varargs.append(template, templateStart, template.length)

    // Arguments without a placeholder are appended in square brackets.
    if (i < args.size) {
        varargs.append(" [")
        varargs.append(args[i])

        while (++i < args.size) {
            varargs.append(", ")
            varargs.append(args[i])
        }

        varargs.append(']')
    }

    return varargs.toString()
}

fun StringSink.addNamedHandler(
    name: String,
    handler: (Any?) -> Any?
) {
    check(this is ActionSink) { "impossible" }
    putAction(name, handler)
}

/**
 * The scan only pulls digit bytes into the buffer so readDecimalLong, which reads from the buffer
 * alone, sees the whole number.
 */
fun BufferedSource.readDecimalInt(): Int {
    try {
        val buffer = this.buffer
        require(1L)
        var pos = 0L
        while (request(pos + 1)) {
            val p = buffer[pos]
            if (p >= 48 && p <= 57 || pos == 0L && p == '-'.code.toByte()) {
                pos++
            } else if (pos == 0L) {
                throw NumberFormatException("Expected a digit or '-' but was 0x${p.toString(16)}")
            } else {
                break
            }
        }

        // The number must end the line and lie in 0..Int.MAX_VALUE, so "42\n" gives 42 while
        // "-1\n" and "42x\n" throw IOException.
        val result = buffer.readDecimalLong()
        val trailing = readUtf8LineStrict(Long.MAX_VALUE)
        if (result < 0L || result > Int.MAX_VALUE || trailing.isNotEmpty()) {
            throw IOException("expected an int but was \"$result$trailing\"")
        }
        return result.toInt()
    } catch (e: NumberFormatException) {
        throw IOException(e.message)
    }
}

/**
 * The UTF-8 path reads the rest of the source with readString; other charsets go through the
 * charset's decoder.
 */
fun Source.decodeString(charset: Charset = Charsets.UTF_8): String {
    if (charset == Charsets.UTF_8) {
        return readString()
    }
    val decoder = charset.newDecoder()
    return decoder.decode(this)
}

/**
 * Rounds halves away from zero: 2.5 gives 3, -2.5 gives -3, and -2.4 becomes -2.9, which toInt
 * truncates to -2.
 */
fun Float.roundHalfUp(): Int = (this + (if (this < 0.0f) -0.5f else 0.5f)).toInt()

/**
 * A zero delay still queues the runnable on the main looper, so it runs later even when called
 * from the main thread.
 */
fun postToMainThread(runnable: Runnable) {
    Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
}

/**
 * An IllegalStateException from reportEvent is printed and not rethrown.
 */
fun reportAdRendered(analyticsData: AdAnalyticsData) {
    try {
        AppMetrica.reportEvent(
            "ad_time_rendered_ads",
            analyticsData.toEventParams()
        )
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

/** The record as event parameters, keyed by field name; the ad kind goes by its name. */
private fun AdAnalyticsData.toEventParams(): Map<String, Any?> = mapOf(
    "blockId" to blockId,
    "adType" to adType?.name,
    "loadStartTime" to loadStartTime,
    "renderStartTime" to renderStartTime,
    "renderEndTime" to renderEndTime,
    "isCached" to isCached,
)

/** The helpers other files call as AppUtils.name (AppUtils.postToMainThread from Java). */
object AppUtils {
    // The calls are fully qualified because the member names match the top-level functions; an
    // unqualified call would call the member itself and recurse.
    fun syncConsentState(isAllowTracking: Boolean) = app.util3.syncConsentState(isAllowTracking)

    @JvmStatic
    fun postToMainThread(runnable: Runnable) = app.util3.postToMainThread(runnable)

    fun reportAdRendered(adData: AdAnalyticsData) = app.util3.reportAdRendered(adData)
}
