/*
 * Converts DiscountInfo to and from kotlinx.serialization formats, and also decodes the preview
 * element inside DiscountDetailsApiModelSerializer. The descriptor declares fifteen elements. Its
 * element list, childSerializers, deserialize and serialize all use the same indices 0 to 14, so
 * the four lists must change together. Decoding stores each element in a nullable local and sets
 * one bit per element in a mask. It then rejects input missing any of the first thirteen elements
 * before calling the constructor.
 */
package discount

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DiscountInfoSerializer : GeneratedSerializer<DiscountInfo> {
    /**
     * Elements 6 and 11 are nullable yet required, while 13 and 14 are nullable and optional,
     * matching which constructor parameters have defaults.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dormedor.shared.data.entity.discount.DiscountInfo") {
        element("id", String.serializer().descriptor, isOptional = false)
        element("company_id", String.serializer().descriptor, isOptional = false)
        element("company_name", String.serializer().descriptor, isOptional = false)
        element("company_image", String.serializer().descriptor, isOptional = false)
        element("price_old", Int.serializer().descriptor, isOptional = false)
        element("price_new", Int.serializer().descriptor, isOptional = false)
        element("price_title", String.serializer().nullable.descriptor, isOptional = false)
        element("day_start", Int.serializer().descriptor, isOptional = false)
        element("day_finish", Int.serializer().descriptor, isOptional = false)
        element("text", String.serializer().descriptor, isOptional = false)
        element("thumbnail_url", String.serializer().descriptor, isOptional = false)
        element("full_image_url", String.serializer().nullable.descriptor, isOptional = false)
        element("sort", String.serializer().descriptor, isOptional = false)
        element("value_price_string", String.serializer().nullable.descriptor, isOptional = true)
        element("similar_meta", SimilarMeta.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * The order must match the descriptor: indices 0-3 strings, 4-5 ints, 6 nullable string, 7-8
     * ints, 9-10 strings, 11 nullable string, 12 string, 13 nullable string, 14 nullable
     * SimilarMeta.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            SimilarMeta.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): DiscountInfo {
        // Bit n of seen is set once element n has been read. This is how a missing key is told
        // apart from a key decoded as null.
        var seen = 0
        var id: String? = null
        var companyId: String? = null
        var companyName: String? = null
        var companyImage: String? = null
        var priceOld: Int? = null
        var priceNew: Int? = null
        var priceTitle: String? = null
        var dayStart: Int? = null
        var dayFinish: Int? = null
        var text: String? = null
        var thumbnailUrl: String? = null
        var fullImageUrl: String? = null
        var sort: String? = null
        var valuePriceString: String? = null
        var similarMeta: SimilarMeta? = null
        // All reads below go through this composite decoder, which endStructure closes after
        // decoding.
        val inputClass = decoder.beginStructure(descriptor)
        // Sequential formats deliver all fifteen elements in index order, so no index lookup is
        // needed.
        if (inputClass.decodeSequentially()) {
            id = inputClass.decodeStringElement(descriptor, 0)
            companyId = inputClass.decodeStringElement(descriptor, 1)
            companyName = inputClass.decodeStringElement(descriptor, 2)
            companyImage = inputClass.decodeStringElement(descriptor, 3)
            priceOld = inputClass.decodeIntElement(descriptor, 4)
            priceNew = inputClass.decodeIntElement(descriptor, 5)
            priceTitle = inputClass.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            dayStart = inputClass.decodeIntElement(descriptor, 7)
            dayFinish = inputClass.decodeIntElement(descriptor, 8)
            text = inputClass.decodeStringElement(descriptor, 9)
            thumbnailUrl = inputClass.decodeStringElement(descriptor, 10)
            fullImageUrl = inputClass.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
            sort = inputClass.decodeStringElement(descriptor, 12)
            valuePriceString = inputClass.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            similarMeta = inputClass.decodeNullableSerializableElement(descriptor, 14, SimilarMeta.serializer(), null)
            // 0x7fff sets all fifteen bits, so the required check below always passes on this
            // path.
            seen = 0x7fff
        } else {
            // Elements can arrive in any order, and the loop ends when the decoder reports
            // DECODE_DONE. A repeated index overwrites the earlier value.
            loop@ while (true) {
                when (val i = inputClass.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> { break@loop }
                    0 -> { id = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x0001 }
                    1 -> { companyId = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x0002 }
                    2 -> { companyName = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x0004 }
                    3 -> { companyImage = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x0008 }
                    4 -> { priceOld = inputClass.decodeIntElement(descriptor, i); seen = seen or 0x0010 }
                    5 -> { priceNew = inputClass.decodeIntElement(descriptor, i); seen = seen or 0x0020 }
                    // For nullable elements the current local is passed as the previous value,
                    // which is null unless this index was already seen.
                    6 -> { priceTitle = inputClass.decodeNullableSerializableElement(descriptor, i, String.serializer(), priceTitle); seen = seen or 0x0040 }
                    7 -> { dayStart = inputClass.decodeIntElement(descriptor, i); seen = seen or 0x0080 }
                    8 -> { dayFinish = inputClass.decodeIntElement(descriptor, i); seen = seen or 0x0100 }
                    9 -> { text = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x0200 }
                    10 -> { thumbnailUrl = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x0400 }
                    11 -> { fullImageUrl = inputClass.decodeNullableSerializableElement(descriptor, i, String.serializer(), fullImageUrl); seen = seen or 0x0800 }
                    12 -> { sort = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x1000 }
                    13 -> { valuePriceString = inputClass.decodeNullableSerializableElement(descriptor, i, String.serializer(), valuePriceString); seen = seen or 0x2000 }
                    14 -> { similarMeta = inputClass.decodeNullableSerializableElement(descriptor, i, SimilarMeta.serializer(), similarMeta); seen = seen or 0x4000 }
                    else -> {
                        // An index beyond 14 does not belong to this descriptor and aborts
                        // decoding.
                        throw SerializationException("An unknown field for index $i")
                    }
                }
            }
        }
        // endStructure runs before the mask check, so missing-field errors are raised only after
        // the whole object has been consumed.
        inputClass.endStructure(descriptor)
        // elements 0-12 are required
        if (seen and 0x1fff != 0x1fff) {
            throwMissingFieldException(seen, 0x1fff, descriptor)
        }
        // Once the mask passes, every required local is assigned, so these casts never meet null.
        // priceTitle, fullImageUrl and the last two pass through as nullable.
        @Suppress("USELESS_CAST")
        return DiscountInfo(
            id as String,
            companyId as String,
            companyName as String,
            companyImage as String,
            priceOld as Int,
            priceNew as Int,
            priceTitle,
            dayStart as Int,
            dayFinish as Int,
            text as String,
            thumbnailUrl as String,
            fullImageUrl,
            sort as String,
            valuePriceString,
            similarMeta
        )
    }

    /**
     * Writes each element under the same index that deserialize reads it from. Elements 0-12 are
     * always written, including a null priceTitle or fullImageUrl.
     */
    override fun serialize(encoder: Encoder, value: DiscountInfo) {
        val outputClass = encoder.beginStructure(descriptor)
        outputClass.encodeStringElement(descriptor, 0, value.id)
        outputClass.encodeStringElement(descriptor, 1, value.companyId)
        outputClass.encodeStringElement(descriptor, 2, value.companyName)
        outputClass.encodeStringElement(descriptor, 3, value.companyImage)
        outputClass.encodeIntElement(descriptor, 4, value.priceOld)
        outputClass.encodeIntElement(descriptor, 5, value.priceNew)
        outputClass.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.priceTitle)
        outputClass.encodeIntElement(descriptor, 7, value.dayStart)
        outputClass.encodeIntElement(descriptor, 8, value.dayFinish)
        outputClass.encodeStringElement(descriptor, 9, value.text)
        outputClass.encodeStringElement(descriptor, 10, value.thumbnailUrl)
        outputClass.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.fullImageUrl)
        outputClass.encodeStringElement(descriptor, 12, value.sort)
        // value_price_string is skipped when null unless the encoder asks for defaults, since null
        // is its constructor default and decoding restores it.
        if (outputClass.shouldEncodeElementDefault(descriptor, 13) || value.valuePriceString != null) {
            outputClass.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.valuePriceString)
        }
        // The same rule applies to similar_meta; the SimilarMeta serializer runs only for a
        // non-null value.
        if (outputClass.shouldEncodeElementDefault(descriptor, 14) || value.similarMeta != null) {
            outputClass.encodeNullableSerializableElement(descriptor, 14, SimilarMeta.serializer(), value.similarMeta)
        }
        outputClass.endStructure(descriptor)
    }
}
