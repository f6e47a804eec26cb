package app.util

import app.resource.SlideList
import android.content.Context
import android.graphics.Color
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.firebase.messaging.FirebaseMessaging
import discount.DiscountItemInfo
import discount.DiscountListData
import app.data.rubric.Rubric
import l7.ClickAction
import section.Section
import app.discount.Destination
import app.discount.ImageLink
import app.discount.InstantParser
import app.discount.toDiscountUi
import app.discount.MyRubricsItem
import app.discount.RecentItem
import app.discount.Rubric3Ui
import app.discount.SectionBase
import app.discount.TitledActionItem
import app.discount.TitledCard
import ads2.AdConfigModel
import ads2.AdPlacement
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.nio.charset.CharsetDecoder
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.ui3.FeedEventEmpty
import app.ui3.FeedEventWithEntry
import app.ui3.FeedEventWithOrder
import app.ui3.FeedEventWithRequest
import app.ui3.HeaderItem
import app.ui3.ListData
import app.ui3.TextItem
import app.ui3.YandexAdItem
import app.ads2.AdManager
import app.ads2.AdSource
import app.ads2.AdType
import app.core.toAdType
import yj.q

/**
 * Renders the bars from encodeBars into a 100-pixel-high image; the companion holds general
 * helpers.
 */
abstract class CommonHelpers : g7.p_2 {

    override fun d(contents: String, format: g7.a_2, width: Int): o7.b {
        require(contents.isNotEmpty()) { "Found empty contents" }
        require(width >= 0) { "Negative size is not allowed. Input: ${width}x100" }

        val margin = quietZone
        val bars = encodeBars(contents)
        val barCount = bars.size
        // quietZone is added once for both sides together, and the centring below splits it. For
        // example, 95 bars with the default 10 and width 0 give 105 pixels, with 5 on each side.
        val fullWidth = margin + barCount
        // The image is never narrower than the bars plus the quiet zone, whatever width asks for.
        val outputWidth = fullWidth.coerceAtLeast(width)

        val outputHeight = 1.coerceAtLeast(100)

        // The scale is an integer, so spare pixels go to the margins. With 95 bars and width 300,
        // fullWidth is 105 and scale is 2, so the bars use 190 pixels and start at 55.
        val scale = outputWidth / fullWidth

        var left = (outputWidth - (barCount * scale)) / 2

        val output = o7.b(outputWidth, outputHeight)

        for (bar in 0 until barCount) {
            if (bars[bar]) {
                output.k(left, 0, scale, outputHeight)
            }
            left += scale
        }

        return output
    }
    abstract fun setContent(value: String)

    abstract fun tokenize(classes: List<*>, contents: String): List<*>

    open fun shouldDisplay(item: d3.n1_2): Boolean {
        return true
    }

    /**
     * Encode the contents to boolean array expression of one-dimensional barcode.
     *
     * @param contents barcode contents to encode
     * @return a [kotlin.BooleanArray] of one-dimensional barcode contents to render.
     */
    abstract fun encodeBars(contents: String): BooleanArray
    /**
     * Add padding required before and after barcode.
     */
    open val quietZone: Int
        get() = 10

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        @JvmStatic
        fun parseDate(end: Int, input: String): Long {
            var pos = findTokenEnd(input = input, startIndex = 0, endIndex = end, expectToken = false)
            val matcher = q.n.matcher(input)

            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1

            // Each field is taken from the first token that matches it, and later tokens of the
            // same shape are ignored. pos always points at a token's first character, so the
            // search for its end starts one character later.
            while (pos < end) {
                val tokenEnd = findTokenEnd(input = input, startIndex = pos + 1, endIndex = end, expectToken = true)
                matcher.region(pos, tokenEnd)
                // hour, minute and second are set together, so checking hour alone shows whether
                // the time was already found.
                if (hour == -1 && matcher.usePattern(q.n).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(q.m).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(q.l).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    val monthPattern = q.l.pattern()
                    // The month number is the matched name's position inside q.l's own pattern
                    // text, divided by 4. Changing the layout of that pattern changes every month.
                    // The result is treated as one-based.
                    month = monthPattern.indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(q.k).matches()) {
                    year = matcher.group(1).toInt()
                }

                pos = findTokenEnd(input = input, startIndex = tokenEnd + 1, endIndex = end, expectToken = false)
            }

            // Two-digit years are widened: 70–99 become 1970–1999 and 0–69 become 2000–2069. For
            // example, 95 becomes 1995 and 12 becomes 2012.
            if (year in 70..99) {
                year += 1900
            }

            if (year in 0..69) {
                year += 2000
            }

            // A field that never matched is still -1 and fails here with IllegalArgumentException,
            // so a partial date is rejected rather than defaulted.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            val calendar = GregorianCalendar(zj.d_2.a).apply {
                // Non-lenient, so an impossible day such as 31 in a 30-day month makes
                // getTimeInMillis throw instead of rolling into the next month.
                isLenient = false
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, 0)
            }
            return calendar.getTimeInMillis()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            // Copies until read returns -1 and leaves the reader open for the caller.
            val stringWriter = StringWriter()
            val buffer = CharArray(8192)
            var n = reader.read(buffer)
            while (n >= 0) {
                stringWriter.write(buffer, 0, n)
                n = reader.read(buffer)
            }

            return stringWriter.toString()
        }

        /**
         * Lookup order: a serializer built from the type arguments of typeInfo.b, then the
         * module's entry for typeInfo.a, then o5.a_2.D, then uj.b1.i. When typeInfo.b.b() is true,
         * results from the later steps are wrapped with mi.a_2.r.
         */
        @JvmStatic
        fun findSerializer(module: xj.e, typeInfo: oh.a_2): qj.c<*> {
            val type = typeInfo.a
            val kotlinType = typeInfo.b

            if (kotlinType != null) {
                // With no type arguments this first step is skipped.
                val typed = if (kotlinType.d().isEmpty()) {
                    null
                } else {
                    o5.a_2.E(module, kotlinType)
                }

                if (typed != null) return typed
            }

            val contextual = module.b(type, emptyList())
            if (contextual != null) {
                return if (kotlinType != null && kotlinType.b()) {
                    mi.a_2.r(contextual)
                } else {
                    contextual
                }
            }

            val serializer = o5.a_2.D(type) ?: uj.b1.i(type)

            return if (kotlinType != null && kotlinType.b()) {
                mi.a_2.r(serializer)
            } else {
                serializer
            }
        }

        @JvmStatic
        fun setButtonEnabled(dialog: a1.c, enabled: Boolean) {
            getActionButton(dialog, 1).isEnabled = enabled
        }

        /**
         * Whole seconds since the epoch, truncated. The Int turns negative once the count passes
         * Int.MAX_VALUE.
         */
        @JvmStatic
        fun currentTimeSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()

        @JvmStatic
        fun mapScreenItems(data: DiscountListData, map: LinkedHashMap<*, *>, adScreen: AdPlacement): ListData {
            val title = data.title
            val items = data.items

            // Item order is kept. Entries with an unknown type or missing required info are
            // dropped instead of failing the whole list.
            val list = items.mapNotNull { item ->
                val info = item.info

                // "ad_disable" is the only type produced without any info.
                when (item.type) {
                    "header" -> info?.let { HeaderItem(it.title ?: "", it.rubric?.let { rubric -> toCompanyItem(rubric) }) }
                    "text" -> info?.text?.let { TextItem(it) }

                    "banner_slider" -> info?.slides?.map { ImageLink(it.imageUrl, it.link) }?.let {
                        FeedEventWithOrder(
                            SlideList(it),
                        )
                    }

                    "native", "adaptive_inline", "adaptive_sticky" -> info?.let {
                        val source = it.adSource?.let { value -> com.bumptech.glide.d_2.C(value, adScreen) }
                        val type = it.adType?.let { value -> value.toAdType() }
                        val adId = it.adId
                        // An ad entry needs adId plus a mapped source and type; if any of them is
                        // missing or unmapped, the entry is dropped.
                        if (adId != null && type != null && source != null) {
                            buildNativeAd(it, adId, source, type)
                        } else {
                            null
                        }
                    }
                    "feed_ad" -> info?.let {
                        val source = it.adSource?.let { value -> com.bumptech.glide.d_2.C(value, adScreen) }
                        val type = it.adType?.let { value -> value.toAdType() }
                        val adId = it.adId
                        if (adId != null && type != null && source != null) {
                            // Feed ads also need a placement that maps, but unlike buildNativeAd
                            // they skip the AdManager.isValid check.
                            it.adScreenPlacement?.let { value -> AdPlacement.find(value) }?.let { placement ->
                                YandexAdItem(
                                    false,
                                    null,
                                    null,
                                    AdConfigModel(
                                        adId,
                                        source,
                                        type,
                                        it.ageSensitive ?: false,
                                        it.adsMaxRetry ?: 0,
                                        it.adsRetryDelay,
                                        it.cacheLifetime,
                                        it.adPriority,
                                        it.adsPlacement,
                                        placement,
                                        it.type,
                                    ),
                                )
                            }
                        } else {
                            null
                        }
                    }
                    "banner" -> info?.let {
                        FeedEventWithRequest(
                            InstantParser(
                                it.bannerId.toString(),
                                it.bannerUrl,
                                0,
                            ),
                        )
                    }
                    "discount" -> info?.discount?.let { discount ->
                        FeedEventWithOrder(discount.toDiscountUi(map))
                    }

                    "ad_disable" -> FeedEventEmpty()
                    else -> null
                }
            }

            return ListData(title, list)
        }

        @JvmStatic
        fun toCompanyItem(rubric: Rubric): Rubric3Ui =
            Rubric3Ui(
                rubric.id,
                rubric.name,
                rubric.order,
                rubric.color.toString(),
                rubric.hints,
                rubric.code,
                rubric.imageUrl,
                false,
            )

        @JvmStatic
        fun mapScreenBlock(section: Section, needLogin: Boolean, hideHints: Boolean, map: LinkedHashMap<*, *>): SectionBase? =
            with(section) {
                when (type) {
                    "my_rubrics" ->
                        MyRubricsItem(
                            data.title ?: "",
                            data.userRubrics?.map { toCompanyItem(it) } ?: emptyList(),
                            hideHints,
                            ClickAction(needLogin, null, Destination.Rubrics),
                            zi.r.c(false),
                        )

                    "rubric1" ->
                        data.url?.let {
                            TitledCard(
                                it,
                                data.title ?: "",
                                data.rubrics?.map(::toCompanyItem) ?: emptyList(),
                                hideHints,
                                ClickAction(needLogin, null, Destination.Rubrics),
                                zi.r.c(false),
                            )
                        }

                    "companies" ->
                        TitledActionItem(
                            "Магазины",
                            uh.c(15),
                        )

                    "last_discounts" -> data.discounts?.let { mapScreenItems(it, map, AdPlacement.LAST_DISCOUNTS) }
                        .let {
                            // Built even when discounts are absent; the ClickAction then carries
                            // null instead of a list.
                            RecentItem(
                                ClickAction(needLogin, it, Destination.Rubrics),
                            )
                        }
                    else -> null
                }
            }

        @JvmStatic
        fun checkPositive(px: Int) = require(px > 0) { "px must be > 0." }

        @JvmStatic
        fun fillRuns(
            target: BooleanArray,
            start: Int,
            runs: IntArray,
            startColor: Boolean,
        ): Int {
            // Runs alternate colour, starting with startColor, and a zero run only flips the
            // colour. For example, runs [2, 1, 3] from true fill T T F T T T and return 6. target
            // must have room for the whole sum from start, or an index exception is thrown.
            var index = start
            var color = startColor
            var total = 0

            for (run in runs) {
                repeat(run) {
                    target[index++] = color
                }

                total += run
                color = !color
            }

            return total
        }

        @JvmStatic
        fun elementTypeInfo(typeInfo: oh.a_2): oh.a_2 {
            // Needs typeInfo.b and its first type argument to be present. Otherwise this throws
            // NullPointerException or IndexOutOfBoundsException instead of returning a fallback.
            val kotlinType = typeInfo.b!!
            val elementType = kotlinType.d()[0].b!!
            val classifier = elementType.c()
            return oh.a_2(classifier as ri.d_2<*>, elementType)
        }

        /**
         * Resumes exactly once, with the token on success and null on any failure. Under
         * suspendCoroutine, cancelling the caller does not stop the request.
         */
        @JvmStatic
        suspend fun fetchPushToken(): String? = suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }

        @JvmStatic
        fun checkKeyValueNotNull(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both null reports the key.
            when {
                key == null -> throw NullPointerException("null key in entry: null=${value.toString()}")
                value == null -> throw NullPointerException("null value in entry: ${key.toString()}=null")
            }
        }

        @JvmStatic
        fun checkHyphenAt(index: Int, text: String) {
            // An index outside text throws StringIndexOutOfBoundsException from the lookup, not
            // IllegalArgumentException.
            require(text[index] == '-') {
                "Expected '-' (hyphen) at index ${index}, but was '${text.get(index)}'"
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) = require(value >= 0) { "$name cannot be negative but was: $value" }

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) = require(size > 0 && step > 0) {
            // Equal values get the shorter message, since size and step are then the same number.
            if (size == step) {
                "size ${size} must be greater than zero."
            } else {
                "Both size $size and step $step must be greater than zero."
            }
        }

        @JvmStatic
        fun findTokenEnd(input: String, startIndex: Int, endIndex: Int, expectToken: Boolean): Int {
            var i = startIndex
            while (i < endIndex) {
                val ch = input[i]

                // Date characters are digits, ASCII letters, ':', control characters other than
                // tab, and everything from DEL upward. Anything else, such as space, tab and most
                // punctuation, separates tokens.
                val dateCharacter = (ch < ASCII_MIN && ch != '\t') || ch >= ASCII_DEL ||
                    ch in '0'..'9' || ch in 'a'..'z' || ch in 'A'..'Z' || ch == ASCII_COLON

                // With expectToken true this stops at the first delimiter, which ends a token.
                // With false it stops at the first date character, which starts the next token.
                // endIndex is returned when no such character exists.
                if (dateCharacter == !expectToken) {
                    return i
                }

                i++
            }

            return endIndex
        }

        @JvmStatic
        fun decodeInput(decoder: CharsetDecoder, input: nj.i): String {
            // Clamped before toInt so a value above Int.MAX_VALUE cannot wrap into a negative
            // capacity, which StringBuilder rejects.
            val capacity = minOf(Int.MAX_VALUE.toLong(), input.buffer.d).toInt()
            val sb = StringBuilder(capacity)

            // Only decoder.charset() is used. In the other branch, String(bytes, charset) replaces
            // malformed input instead of applying the decoder's own error actions.
            if (decoder.charset() == ti.a_2.a) {
                sb.append(nj.j_2.g(input))
            } else {
                qk.b.B(input)
                sb.append(
                    String(
                        nj.j_2.f(input, -1),
                        decoder.charset(),
                    ),
                )
            }

            return sb.toString()
        }

        @JvmStatic
        fun collectionSerializer(collection: Collection<*>, module: xj.e): qj.c<*> {
            // Null elements are skipped when choosing the element serializer. An empty or all-null
            // collection falls back to uj.p1_2.a.
            val elementSerializers = collection.filterNotNull().map {
                serializerOfValue(it, module)
            }

            // Serializers are deduplicated by descriptor.h(), keeping first-seen order. More than
            // one survivor means mixed element types and throws below.
            val distinctSerializers = ArrayList<qj.c<*>>().apply {
                val seenSerialNames = HashSet<Any?>()
                for (element in elementSerializers) {
                    if (seenSerialNames.add(element.descriptor.h())) {
                        add(element)
                    }
                }
            }

            if (distinctSerializers.size > 1) {
                val serialNames = distinctSerializers.map { it.descriptor.h() }
                error("Serializing collections of different element types is not yet supported. " + "Selected serializers: $serialNames")
            }

            val elementSerializer = distinctSerializers.singleOrNull() ?: uj.p1_2.a

            when {
                // If the collection holds a null, the chosen serializer is wrapped with mi.a_2.r
                // unless its descriptor.b() is already true.
                !elementSerializer.descriptor.b() &&
                    collection.any { it == null } -> return mi.a_2.r(elementSerializer)

                else -> return elementSerializer
            }
        }

        @JvmStatic
        fun findPolymorphicSerializer(serializer: uj.b<*>, decoder: tj.c, className: String): qj.b<*> =
            serializer.a(decoder, className) ?: uj.b1.k(className, serializer.c())

        @JvmStatic
        fun findPolymorphicValueSerializer(serializer: uj.b<*>, encoder: tj.f_2, value: Any): qj.k_2<*> =
            serializer.b(encoder, value) ?: run {
                val valueClass = value::class
                uj.b1.k(valueClass.f() ?: valueClass.toString(), serializer.c())
            }

        @JvmStatic
        fun packLongToBytes(value: Long, offset: Int, startByte: Int, endByte: Int, target: ByteArray) {
            var position = offset
            // Walks from byte startByte up to endByte of value, most significant first; shift shl
            // 3 turns a byte position into a bit shift. For example, startByte 4 and endByte 8
            // give shifts 3 down to 0, which is the low four bytes. Each byte writes two bytes, so
            // target needs 2 × (endByte − startByte) bytes from offset.
            for (shift in 7 - startByte downTo 8 - endByte) {
                val byte = (value shr (shift shl 3) and 0xFFL).toInt()
                // Each table entry holds two output bytes, and the high half is written first.
                val hexPair = ti.c.a[byte]
                val hi = hexPair shr 8
                val lo = hexPair and 0xFF
                target[position++] = hi.toByte()
                target[position++] = lo.toByte()
            }
        }

        @JvmStatic
        fun getActionButton(dialog: a1.c, which: Int): DialogActionButton {
            // Throws IllegalStateException when the dialog has no buttons layout; setButtonEnabled
            // relies on this for which = 1.
            return dialog.g.buttonsLayout?.actionButtons?.get(a1.f_2.b(which))
                ?: error("The dialog does not have an attached buttons layout.")
        }

        private const val ASCII_MIN = ' '
        private const val ASCII_DEL = '\u007f'
        private const val ASCII_COLON = ':'

        /**
         * Returns null unless AdManager.isValid accepts the retry delay and cache lifetime.
         * ageSensitive defaults to false and adsMaxRetry to 0, while the placement may stay null.
         */
        @JvmStatic
        fun buildNativeAd(
            info: DiscountItemInfo,
            adId: String,
            source: AdSource,
            adType: AdType,
        ): YandexAdItem? = info.takeIf { AdManager.isValid(it.adsRetryDelay, it.cacheLifetime) }
            ?.let {
                AdConfigModel(
                    adId,
                    source,
                    adType,
                    it.ageSensitive ?: false,
                    it.adsMaxRetry ?: 0,
                    it.adsRetryDelay,
                    it.cacheLifetime,
                    it.adPriority,
                    it.adsPlacement,
                    it.adScreenPlacement?.let { value -> AdPlacement.find(value) },
                    it.type,
                )
            }?.let { YandexAdItem(false, null, null, it) }

        /**
         * Reads eight bytes from offset, first byte most significant. Masking with 0xFF stops a
         * negative byte from sign-extending over the higher bits.
         */
        @JvmStatic
        fun readLongBigEndian(offset: Int, bytes: ByteArray) = (bytes[offset + 0].toLong() and 0xFF) shl 56 or
            ((bytes[offset + 1].toLong() and 0xFF) shl 48) or
            ((bytes[offset + 2].toLong() and 0xFF) shl 40) or
            ((bytes[offset + 3].toLong() and 0xFF) shl 32) or
            ((bytes[offset + 4].toLong() and 0xFF) shl 24) or
            ((bytes[offset + 5].toLong() and 0xFF) shl 16) or
            ((bytes[offset + 6].toLong() and 0xFF) shl 8) or
            (bytes[offset + 7].toLong() and 0xFF)

        /**
         * Returns the last value reached stepping from start toward end. With start 0, end 10 and
         * step 3 it gives 10 − (1 − 0) mod 3 = 9. With step −3 from 10 to 0 it gives 0 + (1 − 0)
         * mod 3 = 1. mod keeps the terms non-negative for negative bounds. When start is already
         * at or past end, end is returned.
         */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int =
            if (step > 0) {
                if (start >= end) end else end -
                    (end.mod(step) - start.mod(step)).mod(step)
            } else {
                require(step != 0) { "Step is zero." }
                if (start <= end) end else end +
                    (start.mod(-step) - end.mod(-step)).mod(-step)
            }

        /**
         * Lists, sets and maps derive serializers from their contents, so mixed element types
         * throw in collectionSerializer. Arrays look only at their first element.
         */
        @JvmStatic
        fun serializerOfValue(value: Any?, module: xj.e): qj.c<*> =
            when (value) {
                null -> mi.a_2.r(uj.p1_2.a)
                is List<*> -> mi.a_2.c(collectionSerializer(value, module))
                is Array<*> -> value.firstOrNull()?.let { serializerOfValue(it, module) }
                    ?: mi.a_2.c(uj.p1_2.a)
                is Set<*> -> uj.d_2(collectionSerializer(value, module), 2)
                is Map<*, *> -> uj.d0_2(collectionSerializer(value.keys, module), collectionSerializer(value.values, module), 1)
                else -> module.b(value::class, emptyList()) ?: o5.a_2.D(value::class) ?: uj.b1.i(value::class)
            }

        @JvmStatic
        fun isLightTheme(context: Context): Boolean {
                // A zero colour gives false. Otherwise the BT.601 weights rate the primary text
                // colour, and dark text means a light theme. Black text gives 1 − 0 = 1, so true;
                // white gives 0, so false.
                val color = j1.c.c(context, null, android.R.attr.textColorPrimary, null, 10)
                    .takeUnless { it == 0 }
                    ?.let { currentColor ->
                        val red = Color.red(currentColor)
                        val green = Color.green(currentColor)
                        val blue = Color.blue(currentColor)

                        // Calculate the lightness according to the color value
                        1 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255 >= 0.5
                    }

                return color ?: false
        }

        @JvmStatic
        fun createSerializerBuilder(block: Function2<Any?, Any?, Any?>): si.k_2 =
            si.k_2().apply {
                e = com.bumptech.glide.c.r(block, this, this)
            }
    }


}
