/*
 * Converts DiscountItemInfo to and from any kotlinx.serialization format by giving each of its
 * twenty properties a fixed element index from 0 to 19 and a wire key. The descriptor sets that
 * index order, and childSerializers, deserialize and serialize must all use the same index and
 * serializer for each property, or values land in the wrong fields. The items list is the one
 * element whose serializer comes from the shared lazy slot 6 in DiscountItemInfo.lazySerializers.
 * Decoding collects values into locals plus a bitmask of seen indices before it builds the object.
 * Encoding writes a property only when it is non-null or the format asks for default values.
 */
package discount

import app.data.rubric.Rubric
import app.data.rubric.RubricSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer lives in the library's internal package, which needs the
 * InternalSerializationApi opt-in; the experimental opt-in covers the encoder and decoder calls
 * used further down.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DiscountItemInfoSerializer : GeneratedSerializer<DiscountItemInfo> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.discount.DiscountItemInfo"
    ) {
        // Index 0: the nullable form of RubricSerializer describes rubric3, which has no
        // @SerialName, so its property name is its key.
        element("rubric3",               RubricSerializer.nullable.descriptor,       isOptional = true)
        element("title",                 String.serializer().nullable.descriptor,    isOptional = true)
        element("text",                  String.serializer().nullable.descriptor,    isOptional = true)
        // Index 3 reuses DiscountInfoSerializer's descriptor, so a change to that nested structure
        // shows up here too.
        element("discount",              DiscountInfoSerializer.nullable.descriptor, isOptional = true)
        element("image_url",             String.serializer().nullable.descriptor,    isOptional = true)
        element("link_url",              String.serializer().nullable.descriptor,    isOptional = true)
        // Reading .value creates the companion's lazy list serializer the first time this
        // descriptor is built. The !! depends on slot 6 being filled in lazySerializers. Unlike
        // its neighbours, this element takes the list serializer's own descriptor without a
        // nullable wrapper.
        element("items",                 DiscountItemInfo.lazySerializers[6]!!.value.descriptor, isOptional = true)
        element("id",                    String.serializer().nullable.descriptor,    isOptional = true)
        element("interval_minutes",      Int.serializer().nullable.descriptor,       isOptional = true)
        element("type_ad",               String.serializer().nullable.descriptor,    isOptional = true)
        element("type",                  String.serializer().nullable.descriptor,    isOptional = true)
        element("start_time",            String.serializer().nullable.descriptor,    isOptional = true)
        element("end_time",              String.serializer().nullable.descriptor,    isOptional = true)
        element("daily_limit",           Int.serializer().nullable.descriptor,       isOptional = true)
        element("screen_name",           String.serializer().nullable.descriptor,    isOptional = true)
        element("list_position",         Int.serializer().nullable.descriptor,       isOptional = true)
        element("disable_duration_minutes", Int.serializer().nullable.descriptor,    isOptional = true)
        element("is_priority",           Boolean.serializer().nullable.descriptor,   isOptional = true)
        element("cooldown_minutes",      Int.serializer().nullable.descriptor,       isOptional = true)
        element("created_at",            String.serializer().nullable.descriptor,    isOptional = true)
    }

    /**
     * The unchecked cast at slot 6 is the one this annotation covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one serializer per index, in descriptor order, so slot n must describe the same
        // property as element n above.
        val lazy = DiscountItemInfo.lazySerializers
        // The lazy entry is KSerializer<*>. It is cast to KSerializer<Any> because the nullable
        // extension needs a non-null type parameter, and a star-projected serializer cannot supply
        // one.
        return arrayOf(
            /* 0*/ RubricSerializer        .nullable,
            /* 1*/ String.serializer()     .nullable,
            /* 2*/ String.serializer()     .nullable,
            /* 3*/ DiscountInfoSerializer  .nullable,
            /* 4*/ String.serializer()     .nullable,
            /* 5*/ String.serializer()     .nullable,
            /* 6*/ (lazy[6]!!.value as KSerializer<Any>).nullable,
            /* 7*/ String.serializer()     .nullable,
            /* 8*/ Int.serializer()        .nullable,
            /* 9*/ String.serializer()     .nullable,
            /* 10*/String.serializer()     .nullable,
            /* 11*/String.serializer()     .nullable,
            /* 12*/String.serializer()     .nullable,
            /* 13*/Int.serializer()        .nullable,
            /* 14*/String.serializer()     .nullable,
            /* 15*/Int.serializer()        .nullable,
            /* 16*/Int.serializer()        .nullable,
            /* 17*/Boolean.serializer()    .nullable,
            /* 18*/Int.serializer()        .nullable,
            /* 19*/String.serializer()     .nullable
        )
    }

    /**
     * Builds a DiscountItemInfo from either of two decoding modes the decoder may offer: a fixed
     * sequential walk or a keyed loop.
     */
    override fun deserialize(decoder: Decoder): DiscountItemInfo {
        // The structure opened here must be closed by endStructure once decoding finishes,
        // whichever branch runs.
        val c = decoder.beginStructure(descriptor)
        // Local alias so both branches read the list serializer from the same companion array that
        // the descriptor used.
        val lazy = DiscountItemInfo.lazySerializers

        // Every local starts at null, which equals the data class default for the matching
        // property, so an element that is never decoded needs no other fallback value.
        var _rubric3:               Rubric?         = null
        var _title:                 String?         = null
        var _text:                  String?         = null
        var _discount:              DiscountInfo?   = null
        var _imgUrl:                String?         = null
        var _linkUrl:               String?         = null
        var _items:                 List<String>?   = null
        var _adId:                  String?         = null
        var _intervalMinutes:       Int?            = null
        var _typeAd:                String?         = null
        var _type:                  String?         = null
        var _startTime:             String?         = null
        var _endTime:               String?         = null
        var _dailyLimit:            Int?            = null
        var _screen:                String?         = null
        var _listPosition:          Int?            = null
        var _disableDurationMinutes:Int?            = null
        var _isPriority:            Boolean?        = null
        var _cooldownMinutes:       Int?            = null
        var _createdAt:             String?         = null

        // Bit n is set once element n has been decoded, so bit n equals 1 shl n. For example,
        // index 8 sets 0x100 and index 19 sets 0x80000. Twenty bits fit inside an Int.
        var seen = 0

        // A true result means the decoder guarantees all elements arrive once each in descriptor
        // order. Each index is therefore read directly, without asking for the next key, and every
        // bit ends up set.
        if (c.decodeSequentially()) {
            _rubric3 = c.decodeNullableSerializableElement(descriptor, 0, RubricSerializer); seen = seen or 0x0001
            _title   = c.decodeNullableSerializableElement(descriptor, 1, String.serializer()); seen = seen or 0x0002
            _text    = c.decodeNullableSerializableElement(descriptor, 2, String.serializer()); seen = seen or 0x0004
            _discount = c.decodeNullableSerializableElement(descriptor, 3, DiscountInfoSerializer); seen = seen or 0x0008
            _imgUrl  = c.decodeNullableSerializableElement(descriptor, 4, String.serializer()); seen = seen or 0x0010
            _linkUrl = c.decodeNullableSerializableElement(descriptor, 5, String.serializer()); seen = seen or 0x0020
            // The serializer comes from the star-projected slot, so the decoded value is cast back
            // to the property's List<String>? type.
            @Suppress("UNCHECKED_CAST")
            _items   = c.decodeNullableSerializableElement(descriptor, 6, lazy[6]!!.value) as List<String>?; seen = seen or 0x0040
            _adId    = c.decodeNullableSerializableElement(descriptor, 7, String.serializer()); seen = seen or 0x0080
            _intervalMinutes = c.decodeNullableSerializableElement(descriptor, 8, Int.serializer()); seen = seen or 0x0100
            _typeAd  = c.decodeNullableSerializableElement(descriptor, 9, String.serializer()); seen = seen or 0x0200
            _type    = c.decodeNullableSerializableElement(descriptor, 10, String.serializer()); seen = seen or 0x0400
            _startTime = c.decodeNullableSerializableElement(descriptor, 11, String.serializer()); seen = seen or 0x0800
            _endTime = c.decodeNullableSerializableElement(descriptor, 12, String.serializer()); seen = seen or 0x1000
            _dailyLimit = c.decodeNullableSerializableElement(descriptor, 13, Int.serializer()); seen = seen or 0x2000
            _screen  = c.decodeNullableSerializableElement(descriptor, 14, String.serializer()); seen = seen or 0x4000
            _listPosition = c.decodeNullableSerializableElement(descriptor, 15, Int.serializer()); seen = seen or 0x8000
            _disableDurationMinutes = c.decodeNullableSerializableElement(descriptor, 16, Int.serializer()); seen = seen or 0x10000
            _isPriority = c.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer()); seen = seen or 0x20000
            _cooldownMinutes = c.decodeNullableSerializableElement(descriptor, 18, Int.serializer()); seen = seen or 0x40000
            _createdAt = c.decodeNullableSerializableElement(descriptor, 19, String.serializer()); seen = seen or 0x80000
        } else while (true) {
            // decodeElementIndex returns the descriptor index of the next key in whatever order
            // the input holds it. DECODE_DONE ends the loop, and an index outside 0..19 raises a
            // SerializationException.
            when (val idx = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current local is passed as the previous value, so if a key appears twice,
                // the earlier result is handed to that element's serializer when the later one is
                // decoded.
                0 -> { _rubric3 = c.decodeNullableSerializableElement(descriptor, 0, RubricSerializer, _rubric3); seen = seen or 0x0001 }
                1 -> { _title   = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), _title);  seen = seen or 0x0002 }
                2 -> { _text    = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), _text);   seen = seen or 0x0004 }
                3 -> { _discount = c.decodeNullableSerializableElement(descriptor, 3, DiscountInfoSerializer, _discount); seen = seen or 0x0008 }
                4 -> { _imgUrl  = c.decodeNullableSerializableElement(descriptor, 4, String.serializer(), _imgUrl);  seen = seen or 0x0010 }
                5 -> { _linkUrl = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), _linkUrl); seen = seen or 0x0020 }
                // Same cast as in the sequential branch, so the list lands in the typed local.
                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    _items = c.decodeNullableSerializableElement(descriptor, 6, lazy[6]!!.value, _items) as List<String>?
                    seen = seen or 0x0040
                }
                7 -> { _adId = c.decodeNullableSerializableElement(descriptor, 7, String.serializer(), _adId); seen = seen or 0x0080 }
                8 -> { _intervalMinutes = c.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), _intervalMinutes); seen = seen or 0x0100 }
                9 -> { _typeAd = c.decodeNullableSerializableElement(descriptor, 9, String.serializer(), _typeAd); seen = seen or 0x0200 }
                10 -> { _type = c.decodeNullableSerializableElement(descriptor, 10, String.serializer(), _type); seen = seen or 0x0400 }
                11 -> { _startTime = c.decodeNullableSerializableElement(descriptor, 11, String.serializer(), _startTime); seen = seen or 0x0800 }
                12 -> { _endTime = c.decodeNullableSerializableElement(descriptor, 12, String.serializer(), _endTime); seen = seen or 0x1000 }
                13 -> { _dailyLimit = c.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), _dailyLimit); seen = seen or 0x2000 }
                14 -> { _screen = c.decodeNullableSerializableElement(descriptor, 14, String.serializer(), _screen); seen = seen or 0x4000 }
                // Index 15 sets bit 0x8000, the last one in the low 16 bits. Indices 16 to 19
                // continue with 0x10000 through 0x80000.
                15 -> { _listPosition = c.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), _listPosition); seen = seen or 0x8000 }
                16 -> { _disableDurationMinutes = c.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), _disableDurationMinutes); seen = seen or 0x10000 }
                17 -> { _isPriority = c.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), _isPriority); seen = seen or 0x20000 }
                18 -> { _cooldownMinutes = c.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), _cooldownMinutes); seen = seen or 0x40000 }
                19 -> { _createdAt = c.decodeNullableSerializableElement(descriptor, 19, String.serializer(), _createdAt); seen = seen or 0x80000 }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $idx")
            }
        }
        // Called after both branches, so the decoder can finish the object, for example by
        // checking or consuming its closing token.
        c.endStructure(descriptor)

        // Each property takes its local only if its bit is set, and null otherwise. Because every
        // default is null, an absent key and an explicit null give the same object. For example,
        // input with only "title" yields title set and the other nineteen fields null.
        return DiscountItemInfo(
            rubric3               = ifSeen(0x0001, seen, _rubric3),
            title                 = ifSeen(0x0002, seen, _title),
            text                  = ifSeen(0x0004, seen, _text),
            discount              = ifSeen(0x0008, seen, _discount),
            imageUrl              = ifSeen(0x0010, seen, _imgUrl),
            linkUrl               = ifSeen(0x0020, seen, _linkUrl),
            items                 = ifSeen(0x0040, seen, _items),
            adId                  = ifSeen(0x0080, seen, _adId),
            intervalMinutes       = ifSeen(0x0100, seen, _intervalMinutes),
            typeAd                = ifSeen(0x0200, seen, _typeAd),
            type                  = ifSeen(0x0400, seen, _type),
            startTime             = ifSeen(0x0800, seen, _startTime),
            endTime               = ifSeen(0x1000, seen, _endTime),
            dailyLimit            = ifSeen(0x2000, seen, _dailyLimit),
            screen                = ifSeen(0x4000, seen, _screen),
            listPosition          = ifSeen(0x8000, seen, _listPosition),
            disableDurationMinutes = ifSeen(0x10000, seen, _disableDurationMinutes),
            isPriority            = ifSeen(0x20000, seen, _isPriority),
            cooldownMinutes       = ifSeen(0x40000, seen, _cooldownMinutes),
            createdAt             = ifSeen(0x80000, seen, _createdAt)
        )
    }

    // A property whose bit is not set in the mask falls back to its null default.
    private fun <T> ifSeen(mask: Int, seen: Int, value: T): T? =
        if ((seen and mask) == 0) null else value

    /**
     * Covers the cast of the star-projected list serializer at index 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DiscountItemInfo) {
        // Opens the structure with the same descriptor, so element indices line up with the ones
        // deserialize expects.
        val c = encoder.beginStructure(descriptor)
        val lazy = DiscountItemInfo.lazySerializers

        // Scopes the property names below to the instance being written.
        with(value) {
            // A property is written when it is non-null, or when the format asks for defaults to
            // be encoded. For example, with title null and defaults off, the title key is omitted;
            // with defaults on, it is written as null.
            if (c.shouldEncodeElementDefault(descriptor, 0) || rubric3 != null)
                c.encodeNullableSerializableElement(descriptor, 0, RubricSerializer, rubric3)
            if (c.shouldEncodeElementDefault(descriptor, 1) || title != null)
                c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
            if (c.shouldEncodeElementDefault(descriptor, 2) || text != null)
                c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), text)
            if (c.shouldEncodeElementDefault(descriptor, 3) || discount != null)
                c.encodeNullableSerializableElement(descriptor, 3, DiscountInfoSerializer, discount)
            if (c.shouldEncodeElementDefault(descriptor, 4) || imageUrl != null)
                c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), imageUrl)
            if (c.shouldEncodeElementDefault(descriptor, 5) || linkUrl != null)
                c.encodeNullableSerializableElement(descriptor, 5, String.serializer(), linkUrl)
            if (c.shouldEncodeElementDefault(descriptor, 6) || items != null)
                // The cast gives the lazy serializer the List<String> type that the items property
                // has.
                c.encodeNullableSerializableElement(descriptor, 6, lazy[6]!!.value as SerializationStrategy<List<String>>, items)
            if (c.shouldEncodeElementDefault(descriptor, 7) || adId != null)
                c.encodeNullableSerializableElement(descriptor, 7, String.serializer(), adId)
            if (c.shouldEncodeElementDefault(descriptor, 8) || intervalMinutes != null)
                c.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), intervalMinutes)
            if (c.shouldEncodeElementDefault(descriptor, 9) || typeAd != null)
                c.encodeNullableSerializableElement(descriptor, 9, String.serializer(), typeAd)
            if (c.shouldEncodeElementDefault(descriptor, 10) || type != null)
                c.encodeNullableSerializableElement(descriptor, 10, String.serializer(), type)
            if (c.shouldEncodeElementDefault(descriptor, 11) || startTime != null)
                c.encodeNullableSerializableElement(descriptor, 11, String.serializer(), startTime)
            if (c.shouldEncodeElementDefault(descriptor, 12) || endTime != null)
                c.encodeNullableSerializableElement(descriptor, 12, String.serializer(), endTime)
            if (c.shouldEncodeElementDefault(descriptor, 13) || dailyLimit != null)
                c.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), dailyLimit)
            if (c.shouldEncodeElementDefault(descriptor, 14) || screen != null)
                c.encodeNullableSerializableElement(descriptor, 14, String.serializer(), screen)
            if (c.shouldEncodeElementDefault(descriptor, 15) || listPosition != null)
                c.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), listPosition)
            if (c.shouldEncodeElementDefault(descriptor, 16) || disableDurationMinutes != null)
                c.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), disableDurationMinutes)
            if (c.shouldEncodeElementDefault(descriptor, 17) || isPriority != null)
                c.encodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), isPriority)
            if (c.shouldEncodeElementDefault(descriptor, 18) || cooldownMinutes != null)
                c.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), cooldownMinutes)
            // Index 19 is the last element, so writing stops here, matching the descriptor's final
            // entry.
            if (c.shouldEncodeElementDefault(descriptor, 19) || createdAt != null)
                c.encodeNullableSerializableElement(descriptor, 19, String.serializer(), createdAt)
        }
        // Closes the structure opened at the start of serialize; every beginStructure call here
        // needs this matching end.
        c.endStructure(descriptor)
    }
}
