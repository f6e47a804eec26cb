/*
 * Converts DiscountDetailsApiModel to and from kotlinx.serialization formats by hand. The
 * descriptor fixes eight elements in declaration order. Deserialize, serialize and
 * childSerializers all address elements by those same indices 0 to 7, so reordering one list
 * without the others breaks the mapping. Decoding collects each element into a local and records
 * it in a bitmask, then checks that every required element arrived before building the object.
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
object DiscountDetailsApiModelSerializer : GeneratedSerializer<DiscountDetailsApiModel> {
    /**
     * The serial name is a string literal, not taken from the class. It is the name this
     * descriptor reports, including in the missing-field error below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dormedor.shared.data.entity.discount.DiscountDetailsApiModel") {
        element("preview", DiscountInfoSerializer.descriptor, isOptional = false)
        // Uses the lazy list-of-strings serializer from the model's companion, so the descriptor
        // and the decode and encode paths share one instance.
        element("full_images", DiscountDetailsApiModel.serializers[1]!!.value.descriptor, isOptional = false)
        element("desc", String.serializer().descriptor, isOptional = false)
        // detail_link is the only optional element, matching the null default on the model.
        element("detail_link", DiscountLinkSerializer.nullable.descriptor, isOptional = true)
        element("similar_lists", SimilarDiscounts.serializer().descriptor, isOptional = false)
        // The three ad slots accept null values but are not optional, so their keys must still be
        // present in the input.
        element("adaptive_inline_ad", AdBlockSerializer.nullable.descriptor, isOptional = false)
        element("native_ad", AdBlockSerializer.nullable.descriptor, isOptional = false)
        element("feed_ad", AdBlockSerializer.nullable.descriptor, isOptional = false)
    }

    /**
     * Lists the element serializers in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DiscountInfoSerializer,
            DiscountDetailsApiModel.serializers[1]!!.value, String.serializer(),
            DiscountLinkSerializer.nullable,
            SimilarDiscounts.serializer(),
            AdBlockSerializer.nullable,
            AdBlockSerializer.nullable,
            AdBlockSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DiscountDetailsApiModel {
        var seen = 0
        var discountInfo: DiscountInfo? = null
        var fullImages: List<String>? = null
        var desc: String? = null
        var detailLink: DiscountLink? = null
        var similarList: SimilarDiscounts? = null
        var adaptiveInlineAd: AdBlock? = null
        var nativeAd: AdBlock? = null
        var feedAd: AdBlock? = null
        // Every element read below and the final endStructure go through this composite decoder.
        val inputClass = decoder.beginStructure(descriptor)
        // Formats that promise all elements in declaration order take this fast path; others
        // report indices one at a time, in any order.
        if (inputClass.decodeSequentially()) {
            discountInfo = inputClass.decodeSerializableElement(descriptor, 0, DiscountInfoSerializer, null)
            fullImages = inputClass.decodeSerializableElement(descriptor, 1, DiscountDetailsApiModel.serializers[1]!!.value as KSerializer<List<String>>, null)
            desc = inputClass.decodeStringElement(descriptor, 2)
            detailLink = inputClass.decodeNullableSerializableElement(descriptor, 3, DiscountLinkSerializer, null)
            similarList = inputClass.decodeSerializableElement(descriptor, 4, SimilarDiscounts.serializer(), null)
            adaptiveInlineAd = inputClass.decodeNullableSerializableElement(descriptor, 5, AdBlockSerializer, null)
            nativeAd = inputClass.decodeNullableSerializableElement(descriptor, 6, AdBlockSerializer, null)
            feedAd = inputClass.decodeNullableSerializableElement(descriptor, 7, AdBlockSerializer, null)
            // The sequential path read all eight elements, so every bit is set and the
            // required-field check always passes.
            seen = 0xff
        } else {
            // If the decoder reports an index twice, the later read overwrites the local and the
            // bit is simply set again.
            loop@ while (true) {
                when (val i = inputClass.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> { break@loop }
                    0 -> { discountInfo = inputClass.decodeSerializableElement(descriptor, i, DiscountInfoSerializer, discountInfo); seen = seen or 0x01 }
                    1 -> { fullImages = inputClass.decodeSerializableElement(descriptor, i, DiscountDetailsApiModel.serializers[1]!!.value as KSerializer<List<String>>, fullImages); seen = seen or 0x02 }
                    2 -> { desc = inputClass.decodeStringElement(descriptor, i); seen = seen or 0x04 }
                    3 -> { detailLink = inputClass.decodeNullableSerializableElement(descriptor, i, DiscountLinkSerializer, detailLink); seen = seen or 0x08 }
                    4 -> { similarList = inputClass.decodeSerializableElement(descriptor, i, SimilarDiscounts.serializer(), similarList); seen = seen or 0x10 }
                    5 -> { adaptiveInlineAd = inputClass.decodeNullableSerializableElement(descriptor, i, AdBlockSerializer, adaptiveInlineAd); seen = seen or 0x20 }
                    6 -> { nativeAd = inputClass.decodeNullableSerializableElement(descriptor, i, AdBlockSerializer, nativeAd); seen = seen or 0x40 }
                    7 -> { feedAd = inputClass.decodeNullableSerializableElement(descriptor, i, AdBlockSerializer, feedAd); seen = seen or 0x80 }
                    else -> {
                        // Indices outside 0 to 7 cannot match this descriptor, so they stop
                        // decoding with an exception.
                        throw SerializationException("An unknown field for index $i")
                    }
                }
            }
        }
        inputClass.endStructure(descriptor)
        // every element except detail_link (index 3) is required
        if (seen and 0xf7 != 0xf7) {
            throwMissingFieldException(seen, 0xf7, descriptor)
        }
        // Once the mask check passes, every required local has been assigned, so these casts to
        // non-null types never meet null from a missing key.
        @Suppress("USELESS_CAST")
        return DiscountDetailsApiModel(
            discountInfo as DiscountInfo,
            fullImages as List<String>,
            desc as String,
            detailLink,
            similarList as SimilarDiscounts,
            adaptiveInlineAd,
            nativeAd,
            feedAd
        )
    }

    /**
     * Writes elements in descriptor order, using the same index numbers that deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: DiscountDetailsApiModel) {
        val outputClass = encoder.beginStructure(descriptor)
        outputClass.encodeSerializableElement(descriptor, 0, DiscountInfoSerializer, value.discountInfo)
        outputClass.encodeSerializableElement(descriptor, 1, DiscountDetailsApiModel.serializers[1]!!.value as KSerializer<List<String>>, value.fullImages)
        outputClass.encodeStringElement(descriptor, 2, value.desc)
        // A null detailLink is left out unless the encoder asks for defaults to be written;
        // decoding then restores it through the null default.
        if (outputClass.shouldEncodeElementDefault(descriptor, 3) || value.detailLink != null) {
            outputClass.encodeNullableSerializableElement(descriptor, 3, DiscountLinkSerializer, value.detailLink)
        }
        outputClass.encodeSerializableElement(descriptor, 4, SimilarDiscounts.serializer(), value.similarList)
        // Ad slots are written even when null, because deserialize requires their keys.
        outputClass.encodeNullableSerializableElement(descriptor, 5, AdBlockSerializer, value.adaptiveInlineAd)
        outputClass.encodeNullableSerializableElement(descriptor, 6, AdBlockSerializer, value.nativeAd)
        outputClass.encodeNullableSerializableElement(descriptor, 7, AdBlockSerializer, value.feedAd)
        outputClass.endStructure(descriptor)
    }
}
