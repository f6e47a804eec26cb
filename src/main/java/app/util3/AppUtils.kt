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

import consent.SendConsentTask

import app.core.toAdType

import app.adblock.db.BasketDiscount

import models.ActionSink
import models.StringSink

import discount.AdBlock
import discount.DiscountInfo

import time.ConsentFlags
import app.discount.DiscountPeriodUi
import app.discount.DiscountPriceUi
import app.discount.DiscountUi
import time.RestoreConsentTask
import app.discount.SimilarMetaUi
import time.UpdateConsentTask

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

@Composable
fun stringResource(resource: rk.f0_2): String {
    val resourceReader = wh.q.U(rk.z.b, currentComposer)

    val block = remember(resource, resourceReader) {
        rk.h0_2(resource, resourceReader, null)
    }

    val environment = (rk.w.b.current as rk.u).a(currentComposer)
    // The string is loaded synchronously and cached until the resource or environment changes.
    val state = remember(resource, environment) {
        mutableStateOf(wi.e0_2.G(EmptyCoroutineContext, rk.a0_2(block, environment, null)))
    }
    return state.value as String
}

fun sum(values: IntArray): Int {
    var sum = 0
    for (value in values) {
        sum += value
    }
    return sum
}

fun AdBlock.toProductCard(): AdConfigModel? {
    val p = AdPlacement.PRODUCT_CARD
    val adType = this.type.toAdType()
    val adSource = com.bumptech.glide.d_2.C(this.typeAd, p)
    // The result is null when the ad type cannot be parsed. The ad source is computed either way.
    return adType?.let { type ->
        AdConfigModel(
            id = this.id,
            adSource = adSource,
            type = type,
            isPriority = this.isPriority,
            listPosition = this.listPosition,
            startTime = this.startTime,
            endTime = this.endTime,
            intervalMinutes = this.intervalMinutes,
            dailyLimit = this.dailyLimit,
            screenPlacement = this.screen?.let { AdPlacement.find(it) },
            createdAt = this.createdAt,
            cooldownMinutes = this.cooldownMinutes
        )
    }
}

fun String.encodeToBytes(charset: Charset): ByteArray {
    if (charset == Charsets.UTF_8) {
        val length = this.length
        wh.f_2.Companion.a(0, length, this.length)
        // REPORT makes malformed input, such as a lone surrogate, throw CharacterCodingException
        // instead of being replaced.
        val action = CodingErrorAction.REPORT
        val buffer = Charsets.UTF_8.newEncoder()
            .onMalformedInput(action)
            .onUnmappableCharacter(action)
            .encode(CharBuffer.wrap(this, 0, length))
        // Reuse the backing array when it holds exactly the encoded bytes.
        if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.remaining() == buffer.array().size) {
            return buffer.array()
        }
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return bytes
    }

    return x5.b.m(charset.newEncoder(), this, 0, this.length)
}

fun DiscountInfo.toBasketItem(
    basketDiscountsDbMap: Map<Int, BasketDiscount>
): DiscountUi {
    return DiscountUi(
        id = this.id.toInt(),
        text = this.text,
        thumbnailUrl = this.thumbnailUrl,

        fullImageUrl = this.fullImageUrl,
        companyId = this.companyId.toInt(),
        companyName = this.companyName,
        companyImage = this.companyImage,
        sort = this.sort,
        period = DiscountPeriodUi(
            dayStart = this.dayStart,
            dayFinish = this.dayFinish
        ),
        price = DiscountPriceUi(
            priceNew = this.priceNew,
            priceOld = this.priceOld,
            priceTitle = this.priceTitle,
            valuePriceString = this.valuePriceString
        ),
        similarMeta = this.similarMeta?.let { sm ->
            SimilarMetaUi(total = sm.total, visible = sm.visible)
        }, basketDiscount = basketDiscountsDbMap[this.id.toInt()]
    )
}

/**
 * Splits the bits so no step sees a negative signed value: the high 53 bits are scaled by 2048 and
 * the low 11 bits are added. For -1 (all bits set) this gives (2^53 - 1) * 2048 + 2047, about
 * 1.8446744073709552E19.
 */
fun unsignedLongToDouble(x: Long) = (x ushr 11).toDouble() * (1L shl 11) + (x and 0x7ff)

fun syncConsentState(isAllowTracking: Boolean) {
    // The old value is read before the update so the restore task can put it back.
    val previousValue = ConsentFlags.allowTracking.value
    val isConfirmed = mi.a_2.O(isAllowTracking)
    mi.a_2.u(x5.b.l(), UpdateConsentTask(isAllowTracking, null))
    val sendFlow = aj.v(SendConsentTask(isConfirmed, null))
    zi.r.u(zi.w(sendFlow, RestoreConsentTask(previousValue, null, 2)), x5.b.u())
}

fun letVary(headers: Headers): Set<String> {
    var result: MutableSet<String>? = null
    for (i in 0 until headers.size) {
        if ("Vary".equals(headers.name(i), ignoreCase = true)) {
            val value = headers.value(i)
            // The set ignores case, so values from repeated Vary headers merge and "Accept" and
            // "accept" count once. With no Vary header the result is an empty set.
            result = result ?: TreeSet(String.CASE_INSENSITIVE_ORDER)
            value.split(',')
                .forEach { field ->
                    result.add(field.trim())
                }
        }
    }
    return result ?: emptySet()
}

fun withDefaultValue(map: LinkedHashMap<Any?, Any?>, defaultValue: (Any?) -> Any?): Map<Any?, Any?> =
    wh.e0_2(map, defaultValue)

fun handleFailure(
    context: u0.g_2,
    error: Throwable
): u0.c {
    return u0.c(
        if (error is u0.m) {
            context.n(context) ?: context.t.j(context)
            ?: context.m(context) ?: context.t.i_3(context)
        } else {
            context.m(context) ?: context.t.i_3(context)
        },
        context,
        error
    )
}

fun createHttpClient(
    engineFactory: qg.i,
    block: (ng.f_2) -> Unit
): ng.e {
    val config = ng.f_2()
    // The caller's block runs before config.d is read, so an engine block set inside it is used.
    block(config)
    val engineConfigBlock = config.d
    val engineConfig = rg.b()
    engineConfig.a = pk.f_2(6)
    engineConfig.b = 10
    // Defaults are set first so the caller's engine block can override them.
    engineConfigBlock.invoke(engineConfig)
    val engine = io.ktor.client.engine.okhttp.a_2(engineConfig)
    val client = ng.e(engine, config)
    client.c = true
    // The client owns the engine, so the engine is closed when the client's job completes.
    (client.e_3[wi.i1_2.b]!! as wi.j1_2).q { engine.close() }
    return client
}

fun createDatabase(
    queryId: Int,
    queryKeys: Array<String>,
    driver: e0.f_2,
    name: String,
    driverType: String,
    statement: String,
    mapper: (Any?) -> Any?
) : b0.d_2 {
    return b0.d_2(queryId, queryKeys, driver, name, driverType, statement, mapper)
}

fun parseHttpUrl(urlString: String): dh.j0_2 {
    return dh.c0_2()
        .apply { dh.e0_2.b(this, urlString) }.b()
}

suspend fun loadStringResource(
    resource: rk.f0_2,
    resourceReader: rk.y,
    environment: rk.t,
): String {
    val item = rk.w.a(resource, environment)
    val cache = rk.j0_2.a
    val key = item.a + "/" + item.b_4 + "-" + item.c
    val loader = rk.i0_2(resourceReader, item, null)
    return (wi.e0_2.m(rk.c(cache, key, loader, null)) as rk.e0_2).a
}

fun typeToString(type: Type): String {
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrap = generateSequence(type, Class<*>::getComponentType)
            return unwrap.last().name + "[]".repeat(unwrap.count())
        }
        return type.name
    }
    return type.toString()
}

fun StringSink.registerHandlers(
    handlers: Array<out (Any?) -> Any?>,
    handler: (Any?) -> Any?
) {
    check(this is ActionSink) { "impossible" }

    // Copying keeps later changes to the caller's array from reaching the registered handlers.
    val handlersCopy = handlers.copyOf()
    doRunActions(handlersCopy, handler)
}

fun StringBuilder.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(value))
        // A null value is appended as the text "null".
        value == null || value is CharSequence -> append(value)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

fun StringSink.appendChar(ch: Char) {
    this.append(ch.toString())
}

fun requireNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun Closeable?.closeWithSuppressed(e: Throwable?) {
    when {
        this == null                 -> {}
        // With no pending error, a failure in close propagates. With one, it is attached to that
        // error as suppressed and not thrown.
        e == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            e.addSuppressed(closeException)
        }
    }
}

fun a2.e.addHeader(name: String, value: String) {
    // The name and the value are stored as consecutive entries. Only the value is trimmed.
    b.apply {
        add(name)
        add(value.trim())
    }
}

fun KType.toJavaType(ignorePrimitive: Boolean): Type {
    val classifier = classifier ?: throw UnsupportedOperationException("Unsupported type classifier: $this")
    if (classifier is KTypeParameter) {
        return z(classifier)
    }
    if (classifier !is KClass<*>) {
        throw UnsupportedOperationException("Unsupported type classifier: $this")
    }
    val javaClass: Class<*> = if (ignorePrimitive) o5.a_2.p(classifier) else o5.a_2.o(classifier)
    var javaType: Type = javaClass
    val arguments = arguments
    if (arguments.isNotEmpty()) {
        if (!javaClass.isArray) {
            return createParameterizedType(javaClass, arguments)
        }
        if (javaClass.componentType.isPrimitive.not()) {
            val t = arguments.singleOrNull()
                ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")
            // Only non-primitive arrays get here. An invariant or Class element keeps the array
            // class, and other element types become a generic array type.
            javaType = when (t.variance) {
                null, KVariance.INVARIANT -> javaType
                KVariance.IN,
                KVariance.OUT -> {
                    val elementType = t.type!!.toJavaType(ignorePrimitive = false)
                    if (elementType is Class<*>) javaType else a_2(elementType)
                }
            }
        }
    }
    return javaType
}

fun createParameterizedType(javaClass: Class<*>, arguments: List<KTypeProjection>): y {
    val outerClass = javaClass.declaringClass
    if (outerClass == null) {
        val args = arguments.map {
            it.toJavaTypeProjection()
        }
        return y(javaClass, null, args)
    }
    if (Modifier.isStatic(javaClass.modifiers)) {
        val args = arguments.map {
            it.toJavaTypeProjection()
        }
        return y(javaClass, outerClass, args)
    }
    val addedTypesSize = javaClass.typeParameters.size

    // For a non-static inner class, the inner class's own arguments come first and the enclosing
    // class's follow. For Outer<A>.Inner<B> the list is [B, A], so Inner takes [B] and the
    // recursion gets [A].
    val enclosingArguments = createParameterizedType(outerClass, arguments.subList(addedTypesSize, arguments.size))
    val newArguments = arguments.subList(0, addedTypesSize).map {
        it.toJavaTypeProjection()
    }
    return y(javaClass, enclosingArguments, newArguments)
}

fun resolveFont(c: a1.c, attrId: Int?): Typeface? {
    val context: Context = c.l
    // A null attrId throws here. The styled attributes are recycled in finally on every path.
    val typedValue = context.theme.obtainStyledAttributes(intArrayOf(attrId!!))
    try {
        val fontResId = typedValue.getResourceId(0, 0)
        // A resource ID of 0 means the attribute holds no font resource.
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
 * A null variance marks a star projection.
 */
fun KTypeProjection.toJavaTypeProjection(): Type {
    return when (val variance = variance) {
        null -> d0_2.d
        else -> {
            val type = type!!
            when (variance) {
                KVariance.INVARIANT -> type.toJavaType(true)
                KVariance.IN -> d0_2(null, type.toJavaType(true))
                KVariance.OUT -> d0_2(type.toJavaType(true), null)
            }
        }
    }
}

fun checkHeaderName(name: String) {
    require(name.isNotEmpty()) { "name is empty" }
    for (i in name.indices) {
        val element = name[i]
        // Header names allow only visible ASCII, 0x21 to 0x7E, so spaces, control characters and
        // non-ASCII fail. An empty name fails above.
        require(element in '\u0021'..'\u007e') {
            "Unexpected char 0x${
                element.code.toString(16).padStart(2, '0')
            } at $i in header name: $name"
        }
    }
}

fun checkHeaderValue(value: String, name: String) {
    for (i in value.indices) {
        val element = value[i]
        // Values also allow tab and space. Anything outside ASCII is rejected.
        require(element == '\t' || element in '\u0020'..'\u007e') {
            buildString {
                append("Unexpected char ")
                append("0x${element.code.toString(16).padStart(2, '0')}")
                append(" at $i in $name value")
                // Values of sensitive headers are kept out of the message.
                if (!zj.c.m(name)) {
                    append(": $value")
                }
            }
        }
    }
}

fun computeUrlMd5(url: HttpUrl): String {
    // The hex form of an MD5 digest is always 32 characters.
    return url.toString().encodeUtf8().md5().hex()
}

fun formatTemplate(template: String, args: Array<Any?>): String {
    for (i in args.indices) {
        val arg = args[i]
        // The caller's array is overwritten with the string form of each argument. A throwing
        // toString is replaced by a marker rather than failing the whole format.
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

    // The capacity guess allows about 16 characters per argument.
    val varargs = StringBuilder(template.length + 16 * args.size)
    var i = 0
    var templateStart = 0
    while (i < args.size) {
        // Only "%s" is a placeholder. ("a %s", ["x", "y"]) gives "a x [y]", and ("%s %s", ["x"])
        // leaves the second "%s" in place.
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
    doAddHandler(name, handler)
}

fun BufferedSource.readDecimalInt(): Int {
    try {
        val buffer = this.buffer
        require(1L)
        var pos = 0L
        // The scan only checks that digits, with an optional leading '-', are buffered, so
        // readDecimalLong sees a complete number. A first byte that is neither fails early.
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

        val result = buffer.readDecimalLong()
        val trailing = readUtf8LineStrict(Long.MAX_VALUE)
        // Negative numbers, values above Int.MAX_VALUE and any text before the line end are
        // rejected. "42\n" gives 42, while "-1\n" and "42x\n" throw.
        if (result < 0L || result > Int.MAX_VALUE || trailing.isNotEmpty()) {
            throw IOException("expected an int but was \"$result$trailing\"")
        }
        return result.toInt()
    } catch (e: NumberFormatException) {
        throw IOException(e.message)
    }
}

fun nj.i.decodeString(charset: Charset = Charsets.UTF_8): String {
    if (charset == Charsets.UTF_8) {
        return nj.j_2.g(this)
    }
    val decoder = charset.newDecoder()
    return a.a_2.l(decoder, this)
}

/**
 * toInt truncates toward zero, so adding ±0.5 rounds half away from zero: 2.5 gives 3, -2.5 gives
 * -3, and -2.4 becomes -2.9, which gives -2.
 */
fun Float.roundHalfUp(): Int = (this + (if (this < 0.0f) -0.5f else 0.5f)).toInt()

fun postToMainThread(runnable: Runnable) {
    // A zero delay still queues the runnable, so even on the main thread it runs after the current
    // message.
    Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
}

fun reportAdRendered(analyticsData: AdAnalyticsData) {
    try {
        AppMetrica.reportEvent(
            "ad_time_rendered_ads",
            qk.b.U(analyticsData)
        )
    } catch (ex: IllegalStateException) {
        x5.b.S(ex)
    }
}
