/*
 * Gathers stateless helpers behind one abstract base whose subclasses supply content setting,
 * tokenizing and barcode encoding, while the companion holds the shared static code. The
 * serialization helpers pick a KSerializer for a declared TypeInfo or for a runtime value,
 * recursing through lists, sets and maps so that each collection gets one element serializer. The
 * feed mappers turn server section and discount-list data into UI items, sending the ad-typed
 * entries through the ad-config builders. The remaining helpers are argument checks, stream and
 * byte reading, progression arithmetic, dialog-button access, theme detection and a suspend
 * wrapper for the push token.
 */
package app.util

import app.resource.SliderScope as SlideList
import android.content.Context
import android.graphics.Color
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.firebase.messaging.FirebaseMessaging
import discount.DiscountItemInfo
import discount.DiscountListData
import app.data.rubric.Rubric
import app.bridge.AuthBridge as ClickAction
import section.Section
import app.discount.SearchTab as Destination
import app.discount.ImageLink
import app.discount.InstantParser
import app.discount.toDiscountUi
import app.discount.MyRubricsItem
import app.discount.RecentItem
import app.discount.Rubric3Ui
import app.discount.SectionBase
import app.discount.TitledActionItem
import app.discount.TitledCard
import app.resources.LazyResourceFactory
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
import app.ui3.YaBannerItem
import app.ads2.AdManager
import app.ads2.AdSource
import app.ads2.AdType
import app.core.toAdType
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.utils.MDUtil
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass
import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.modules.SerializersModule

/**
 * Subclasses implement the abstract members; everything else lives in the companion and needs no
 * instance.
 */
abstract class CommonHelpers {

    /**
     * Implemented by subclasses; no implementation is shown.
     */
    abstract fun setContent(value: String)

    /**
     * Implemented by subclasses; the contract for classes and contents is defined by each
     * implementation.
     */
    abstract fun tokenize(classes: List<*>, contents: String): List<*>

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

    /**
     * The opt-in is needed because KClass.serializer() and serializerOrNull(), called below, are
     * internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * Lateinit, so reading it before anything assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            // Reads in 8192-char chunks until read returns -1; the reader is not closed here, so
            // the caller keeps ownership of it.
            val stringWriter = StringWriter()
            val buffer = CharArray(8192)
            var n = reader.read(buffer)
            while (n >= 0) {
                stringWriter.write(buffer, 0, n)
                n = reader.read(buffer)
            }

            return stringWriter.toString()
        }

        @JvmStatic
        fun findSerializer(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> {
            // Resolves in order: full generic KType, then contextual registration for the class,
            // then the class's own serializer; the last two are wrapped nullable when the declared
            // type is marked nullable.
            val type = typeInfo.type
            val kotlinType = typeInfo.kotlinType

            if (kotlinType != null) {
                // Only parameterized types such as List<String> go through KType lookup, since the
                // class alone cannot describe their arguments.
                val typed = if (kotlinType.arguments.isEmpty()) {
                    null
                } else {
                    module.serializerOrNull(kotlinType)
                }

                if (typed != null) return typed
            }

            val contextual = module.getContextual(type, emptyList())
            if (contextual != null) {
                return if (kotlinType != null && kotlinType.isMarkedNullable) {
                    contextual.nullable
                } else {
                    contextual
                }
            }

            // serializerOrNull falls back to serializer(), which throws when the class has no
            // serializer at all.
            val serializer = type.serializerOrNull() ?: type.serializer()

            return if (kotlinType != null && kotlinType.isMarkedNullable) {
                serializer.nullable
            } else {
                serializer
            }
        }

        /**
         * Passes 1, which getActionButton turns into index 0 of WhichButton.values().
         */
        @JvmStatic
        fun setButtonEnabled(dialog: MaterialDialog, enabled: Boolean) {
            getActionButton(dialog, 1).isEnabled = enabled
        }

        /**
         * Milliseconds are divided down to whole seconds and truncated to Int.
         */
        @JvmStatic
        fun currentTimeSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()

        /**
         * Builds the list from data.discounts, with data.nextUri as the ListData title; mapNotNull
         * drops unknown types and items whose required fields are missing.
         */
        @JvmStatic
        fun mapScreenItems(data: DiscountListData, map: LinkedHashMap<*, *>, adScreen: AdPlacement): ListData {
            val title = data.nextUri
            val items = data.discounts

            val list = items.mapNotNull { item ->
                val info = item.data

                // Every branch except "ad_disable" needs item.data; with null data those items
                // yield null and disappear from the list.
                when (item.type) {
                    "header" -> info?.let { HeaderItem(it.title ?: "", it.rubric3?.let { rubric -> toCompanyItem(rubric) }) }
                    "text" -> info?.text?.let { TextItem(it) }

                    "banner_slider" -> info?.items?.map { ImageLink(it, info.linkUrl) }?.let {
                        FeedEventWithEntry(
                            SlideList(it),
                        )
                    }

                    "native", "adaptive_inline", "adaptive_sticky" -> info?.let {
                        // The three inline ad kinds need an ad id, a known AdType and an ad
                        // source; buildNativeAd then also drops them outside their start/end
                        // window.
                        val source = adSourceFor(item.type, adScreen)
                        val type = item.type.toAdType()
                        val adId = it.adId
                        if (adId != null && type != null && source != null) {
                            buildNativeAd(it, adId, source, type)
                        } else {
                            null
                        }
                    }
                    "feed_ad" -> info?.let {
                        // Unlike the inline kinds, a feed ad is also dropped when its screen value
                        // is missing or AdPlacement.find resolves it to null, and no date-range
                        // check is made here.
                        val source = adSourceFor(item.type, adScreen)
                        val type = item.type.toAdType()
                        val adId = it.adId
                        if (adId != null && type != null && source != null) {
                            it.screen?.let { value -> AdPlacement.find(value) }?.let { placement ->
                                yandexAdItem(
                                    false,
                                    null,
                                    null,
                                    AdConfigModel(
                                        adId,
                                        source,
                                        type,
                                        it.isPriority ?: false,
                                        it.listPosition ?: 0,
                                        it.startTime,
                                        it.endTime,
                                        it.intervalMinutes,
                                        it.dailyLimit,
                                        placement,
                                        it.createdAt, it.cooldownMinutes, it.disableDurationMinutes,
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
                                it.imageUrl.toString(),
                                it.linkUrl,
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

        /**
         * Copies rubric fields positionally into Rubric3Ui, turning rubric2Id into a String and
         * always passing false as the last flag.
         */
        @JvmStatic
        fun toCompanyItem(rubric: Rubric): Rubric3Ui =
            Rubric3Ui(
                rubric.id,
                rubric.name,
                rubric.sort,
                rubric.rubric2Id.toString(),
                rubric.rubric2Name,
                rubric.rubric2Sort,
                rubric.rubric1Sort,
                false,
            )

        /**
         * Chooses the block by section.type; unknown types give null, and "rubric1" also gives
         * null when data.apiUri is absent.
         */
        @JvmStatic
        fun mapScreenBlock(section: Section, needLogin: Boolean, hideHints: Boolean, map: LinkedHashMap<*, *>): SectionBase? =
            with(section) {
                when (type) {
                    "my_rubrics" ->
                        MyRubricsItem(
                            // The list path of the user's rubrics; the section loads its feed from it.
                            data.apiUri ?: "",
                            // All rubrics the section offers: the my-rubrics sheet lists them
                            // (the user's own come from the profile's my_rubrics).
                            data.allRubrics?.map { toCompanyItem(it) } ?: emptyList<Rubric3Ui>(),
                            hideHints,
                            ClickAction(needLogin, null, Destination.Rubrics),
                            MutableStateFlow(false),
                        )

                    "rubric1" ->
                        data.apiUri?.let {
                            TitledCard(
                                data.title ?: "",
                                it,
                                data.rubrics3?.map(::toCompanyItem) ?: emptyList(),
                                hideHints,
                                ClickAction(needLogin, null, Destination.Rubrics),
                                MutableStateFlow(false),
                            )
                        }

                    "companies" ->
                        TitledActionItem(
                            "Магазины",
                            LazyResourceFactory(15),
                        )

                    "last_discounts" -> data.discounts?.let { mapScreenItems(it, map, AdPlacement.LAST_DISCOUNTS) }
                        .let {
                            RecentItem(
                                ClickAction(needLogin, it, Destination.Rubrics),
                            )
                        }
                    else -> null
                }
            }

        @JvmStatic
        fun checkPositive(px: Int) = require(px > 0) { "px must be > 0." }

        /**
         * Writes alternating colors into target from start and returns the total written; e.g.
         * runs [2, 1] with startColor true at 0 set indices 0–1 true, index 2 false, and return 3.
         */
        @JvmStatic
        fun fillRuns(
            target: BooleanArray,
            start: Int,
            runs: IntArray,
            startColor: Boolean,
        ): Int {
            var index = start
            var color = startColor
            var total = 0

            // A zero-length run writes nothing but still flips the color; a target too short
            // throws ArrayIndexOutOfBoundsException.
            for (run in runs) {
                repeat(run) {
                    target[index++] = color
                }

                total += run
                color = !color
            }

            return total
        }

        /**
         * Takes the first type argument, e.g. List<String> gives TypeInfo(String::class, String);
         * a missing kotlinType, no arguments or a star projection throws.
         */
        @JvmStatic
        fun elementTypeInfo(typeInfo: TypeInfo): TypeInfo {
            val kotlinType = typeInfo.kotlinType!!
            val elementType = kotlinType.arguments[0].type!!
            val classifier = elementType.classifier
            return TypeInfo(classifier as KClass<*>, elementType)
        }

        /**
         * Suspends until the token task completes and resumes once with its result, or with null
         * when the task did not succeed.
         */
        @JvmStatic
        suspend fun fetchPushToken(): String? = suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }

        @JvmStatic
        fun checkKeyValueNotNull(key: Any?, value: Any?) {
            when {
                key == null -> throw NullPointerException("null key in entry: null=${value.toString()}")
                value == null -> throw NullPointerException("null value in entry: ${key.toString()}=null")
            }
        }

        @JvmStatic
        fun checkHyphenAt(index: Int, text: String) {
            require(text[index] == '-') {
                "Expected '-' (hyphen) at index ${index}, but was '${text.get(index)}'"
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) = require(value >= 0) { "$name cannot be negative but was: $value" }

        /**
         * When size equals step, both are non-positive, so the message names size alone.
         */
        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) = require(size > 0 && step > 0) {
            if (size == step) {
                "size ${size} must be greater than zero."
            } else {
                "Both size $size and step $step must be greater than zero."
            }
        }

        /**
         * Scans input from startIndex to endIndex; with expectToken true it returns the first
         * delimiter (end of a token), with false the first token character, else endIndex; e.g.
         * "12:30 ab" from 0 with true returns 5.
         */
        @JvmStatic
        fun findTokenEnd(input: String, startIndex: Int, endIndex: Int, expectToken: Boolean): Int {
            var i = startIndex
            while (i < endIndex) {
                val ch = input[i]

                // Token characters are control characters other than tab, DEL and above, ASCII
                // digits and letters, and the colon; everything else is a delimiter.
                val dateCharacter = (ch < ASCII_MIN && ch != '\t') || ch >= ASCII_DEL ||
                    ch in '0'..'9' || ch in 'a'..'z' || ch in 'A'..'Z' || ch == ASCII_COLON

                if (dateCharacter == !expectToken) {
                    return i
                }

                i++
            }

            return endIndex
        }

        /**
         * Null elements are skipped when choosing the element serializer and only decide
         * nullability afterwards.
         */
        @JvmStatic
        fun collectionSerializer(collection: Collection<*>, module: SerializersModule): KSerializer<*> {
            val elementSerializers = collection.filterNotNull().map {
                serializerOfValue(it, module)
            }

            // Serializers are deduplicated by serial name, so repeated elements of one type
            // collapse to a single entry.
            val distinctSerializers = ArrayList<KSerializer<*>>().apply {
                val seenSerialNames = HashSet<Any?>()
                for (element in elementSerializers) {
                    if (seenSerialNames.add(element.descriptor.serialName)) {
                        add(element)
                    }
                }
            }

            if (distinctSerializers.size > 1) {
                val serialNames = distinctSerializers.map { it.descriptor.serialName }
                error("Serializing collections of different element types is not yet supported. " + "Selected serializers: $serialNames")
            }

            // An empty or all-null collection has no element serializer and falls back to String.
            val elementSerializer = distinctSerializers.singleOrNull() ?: String.serializer()

            // E.g. listOf(1, null) yields the Int serializer made nullable, because a null element
            // is present and Int's descriptor is not nullable.
            when {
                !elementSerializer.descriptor.isNullable &&
                    collection.any { it == null } -> return (elementSerializer as KSerializer<Any>).nullable

                else -> return elementSerializer
            }
        }

        /**
         * which is 1-based: 1 selects WhichButton.values()[0]; 0 or a value past the constants
         * throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun getActionButton(dialog: MaterialDialog, which: Int): DialogActionButton {
            return dialog.view.buttonsLayout?.actionButtons?.get(WhichButton.values()[which - 1].index)
                ?: error("The dialog does not have an attached buttons layout.")
        }

        /**
         * Bounds used by findTokenEnd to classify characters.
         */
        private const val ASCII_MIN = ' '
        private const val ASCII_DEL = '\u007f'
        private const val ASCII_COLON = ':'

        /**
         * Returns null when AdManager.isDateInRange rejects the start/end times; the placement
         * here may be null, unlike the feed_ad path.
         */
        @JvmStatic
        fun buildNativeAd(
            info: DiscountItemInfo,
            adId: String,
            source: AdSource,
            adType: AdType,
        ): YaBannerItem? = info.takeIf { AdManager.isDateInRange(it.startTime, it.endTime) }
            ?.let {
                AdConfigModel(
                    adId,
                    source,
                    adType,
                    it.isPriority ?: false,
                    it.listPosition ?: 0,
                    it.startTime,
                    it.endTime,
                    it.intervalMinutes,
                    it.dailyLimit,
                    it.screen?.let { value -> AdPlacement.find(value) },
                    it.createdAt, it.cooldownMinutes, it.disableDurationMinutes,
                )
            }?.let { yandexAdItem(false, null, null, it) }

        /**
         * Combines eight bytes from offset, most significant first; each is masked with 0xFF to
         * stop sign extension, e.g. 00 00 00 00 00 00 01 00 gives 256. Needs offset + 7 within
         * bytes.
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
         * Returns the last value a progression from start reaches without passing end; e.g. (0,
         * 10, 3): (10 mod 3 − 0 mod 3) mod 3 = 1, so 10 − 1 = 9.
         */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int =
            if (step > 0) {
                if (start >= end) end else end -
                    (end.mod(step) - start.mod(step)).mod(step)
            } else {
                // Only the non-positive branch needs the zero check, since a positive step took
                // the first branch.
                require(step != 0) { "Step is zero." }
                // E.g. (10, 0, −3): (10 mod 3 − 0 mod 3) mod 3 = 1, so 0 + 1 = 1, matching 10, 7,
                // 4, 1.
                if (start <= end) end else end +
                    (start.mod(-step) - end.mod(-step)).mod(-step)
            }

        @JvmStatic
        fun serializerOfValue(value: Any?, module: SerializersModule): KSerializer<*> =
            when (value) {
                // A bare null has no type information, so it is serialized as a nullable String.
                null -> String.serializer().nullable
                is List<*> -> ListSerializer(collectionSerializer(value, module))
                is Array<*> -> value.firstOrNull()?.let { serializerOfValue(it, module) }
                    ?: ListSerializer(String.serializer())
                is Set<*> -> SetSerializer(collectionSerializer(value, module))
                is Map<*, *> -> MapSerializer(collectionSerializer(value.keys, module), collectionSerializer(value.values, module))
                else -> module.getContextual(value::class, emptyList()) ?: value::class.serializerOrNull() ?: value::class.serializer()
            }

        /**
         * Infers the theme from primary text color luminance: dark text means a light background.
         */
        @JvmStatic
        fun isLightTheme(context: Context): Boolean {
                // A resolved color of 0 is treated as unresolved and makes the result false.
                val color = MDUtil.resolveColor(context, attr = android.R.attr.textColorPrimary)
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

    }


}
