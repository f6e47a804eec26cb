/*
 * Serializes DiscountLink with kotlinx.serialization as a structure with two required string
 * fields: text at index 0 and url at index 1. serialize writes both fields in index order.
 * deserialize reads them either sequentially or by index in any order, marks each field it sees in
 * a bit mask, and throws if either field is missing.
 */
package discount

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DiscountLinkSerializer : GeneratedSerializer<DiscountLink> {
    /**
     * The order of these element declarations fixes the indices 0 and 1 used in serialize and
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.discount.DiscountLink") {
            element("text", String.serializer().descriptor)
            element("url", String.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: DiscountLink) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.text)
        output.encodeStringElement(descriptor, 1, value.url)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DiscountLink {
        // Bit 1 marks text as read and bit 2 marks url, so the value 3 means both were decoded.
        var bitMask: Int = 0
        var text: String? = null
        var url: String? = null

        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // When the decoder supports sequential decoding, elements arrive in declared order. Both
        // are read directly, and the mask is set straight to 3.
        if (input.decodeSequentially()) {
            text = input.decodeStringElement(descriptor, 0)
            url = input.decodeStringElement(descriptor, 1)
            bitMask = 3
        } else {
            var loop = true
            while (loop) {
                // Fields may come in any order, and a repeated field overwrites the earlier value.
                // Any index other than 0, 1 or DECODE_DONE throws.
                val index: Int = input.decodeElementIndex(descriptor)
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (index) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        text = input.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        url = input.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // Example: if only text is present, the mask is 1, and url is reported as missing. After
        // this check, both !! assertions hold.
        if (bitMask != 3) throwMissingFieldException(bitMask, 3, descriptor)
        return DiscountLink(text!!, url!!)
    }
}
