/*
 * Converts AddCompaniesResponse to and from its one-field structure with kotlinx.serialization.
 * Decoding opens the structure, reads the company list either in fixed order or by asking the
 * decoder for field indexes, records what it read in a bit mask, and closes the structure. The
 * mask and the list then go to the class's secondary constructor, which rejects a missing field.
 * Encoding writes the same single element through the same shared list serializer.
 */
@file:OptIn(InternalSerializationApi::class)

package app.company

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object AddCompaniesResponseSerializer : GeneratedSerializer<AddCompaniesResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.company.AddCompaniesResponse"
    ) {
        // The wire name is "list", not the property name, so the JSON key must be "list".
        element("list", AddCompaniesResponse.childSerializers[0].value.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AddCompaniesResponse.childSerializers[0].value
    )

    override fun deserialize(decoder: Decoder): AddCompaniesResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = AddCompaniesResponse.childSerializers
        var companies: List<AddCompanyDesc>? = null
        val seen: Int
        // Formats that promise fields in declaration order skip the index loop; the one field is
        // then counted as read, giving a mask of 1.
        if (input.decodeSequentially()) {
            companies = input.decodeSerializableElement(descriptor, 0, serializers[0].value, null)
            seen = 1
        } else {
            var mask = 0
            var reading = true
            // Loops until the decoder reports DECODE_DONE; any index other than 0 is an unknown
            // field and aborts decoding with an exception.
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // Passing the earlier value lets a repeated "list" key be merged or
                        // replaced by the element serializer instead of starting from null.
                        companies = input.decodeSerializableElement(descriptor, 0, serializers[0].value, companies)
                        mask = mask or 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            seen = mask
        }
        input.endStructure(descriptor)
        // If "list" never arrived, mask stays 0 and the constructor throws a missing-field error.
        return AddCompaniesResponse(seen, companies)
    }

    override fun serialize(encoder: Encoder, value: AddCompaniesResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The element is written even when the list is empty, so output always carries the "list"
        // key.
        output.encodeSerializableElement(descriptor, 0, AddCompaniesResponse.childSerializers[0].value, value.companies)
        output.endStructure(descriptor)
    }
}
