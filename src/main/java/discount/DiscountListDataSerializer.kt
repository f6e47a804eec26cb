/*
 * Reads and writes DiscountListData as two elements, next_uri at index 0 and list at index 1. It
 * takes the list serializer from slot 1 of DiscountListData.childSerializers, so the descriptor,
 * decoding and encoding all share it. Decoding tracks both indexes in a two-bit mask and requires
 * both keys, even the nullable next_uri. Encoding always writes both, including a null next_uri.
 */
package discount

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DiscountListDataSerializer : GeneratedSerializer<DiscountListData> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.discount.DiscountListData") {
            element("next_uri", String.serializer().nullable.descriptor)
            // Reading slot 1 forces the lazy serializer when this object's descriptor is first
            // built; the !! relies on the companion filling slot 1 when it is created.
            element("list", DiscountListData.childSerializers[1]!!.value.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, DiscountListData.childSerializers[1]!!.value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DiscountListData =
        decoder.beginStructure(descriptor).run {
            // Unchecked cast. It holds because index 1 is built from
            // ListSerializer(DiscountListItem.serializer()).
            val listSerializer = DiscountListData.childSerializers[1]!!.value as KSerializer<List<DiscountListItem>>
            var string0: String? = null
            var list1: List<DiscountListItem>? = null
            var bitSet = 0
            // In sequential mode both elements are read in order, and both bits are set at once as
            // 0x3.
            if (decodeSequentially()) {
                string0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                list1 = decodeSerializableElement(descriptor, 1, listSerializer, null)
                bitSet = 0x3
            } else {
                var elementIndex = 0
                while (elementIndex != -1) {
                    // Indexes arrive in input order; -1 ends the loop, and any index other than 0
                    // or 1 throws.
                    when (decodeElementIndex(descriptor).also { elementIndex = it }) {
                        -1 -> elementIndex = -1
                        0 -> {
                            string0 = decodeNullableSerializableElement(
                                descriptor, 0, String.serializer(), string0,
                            )
                            bitSet = bitSet or 0x1
                        }
                        1 -> {
                            list1 = decodeSerializableElement(
                                descriptor, 1, listSerializer, list1,
                            )
                            bitSet = bitSet or 0x2
                        }
                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
            this.endStructure(descriptor)
            // Both elements are required.
            if ((bitSet and 0x3) != 0x3) {
                // For example, {"list": []} sets only 0x2, so 0x2 and 0x3 is 0x2, and the missing
                // next_uri element is reported even though its value may be null.
                throwMissingFieldException(bitSet, 0x3, descriptor)
            }
            // Bit 0x2 is set only after list1 has been assigned from decodeSerializableElement
            // with a non-null list serializer, so the !! follows from the mask check.
            return@run DiscountListData(string0, list1!!)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DiscountListData) {
        encoder.beginStructure(descriptor).run {
            // next_uri is written even when null, so the key is always present for the required
            // check when decoding.
            encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.nextUri,
            )
            // This is the same unchecked cast as in deserialize, reading the shared lazy list
            // serializer from slot 1.
            encodeSerializableElement(
                descriptor,
                1,
                DiscountListData.childSerializers[1]!!.value as KSerializer<List<DiscountListItem>>,
                value.discounts,
            )
            this.endStructure(descriptor)
        }
    }
}
