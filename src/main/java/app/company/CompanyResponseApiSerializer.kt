/*
 * Converts CompanyResponseApi to and from a one-field structure using kotlinx.serialization.
 * Deserialization opens the structure, reads the "companies" list in sequential mode or by
 * decoder-supplied index, records in a mask whether the list arrived, closes the structure and
 * builds the object through the mask-checking constructor. Serialization writes the list as
 * element 0 with the same shared list serializer from the companion object.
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

object CompanyResponseApiSerializer : GeneratedSerializer<CompanyResponseApi> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.company.CompanyResponseApi"
    ) {
        // The descriptor's element type comes from the lazy list serializer, so reading the
        // descriptor first builds that serializer.
        element("companies", CompanyResponseApi.childSerializers[0].value.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CompanyResponseApi.childSerializers[0].value
    )

    override fun deserialize(decoder: Decoder): CompanyResponseApi {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = CompanyResponseApi.childSerializers
        var companies: List<Company>? = null
        val seen: Int
        // With sequential decoding the one field is read directly and counted as present, giving
        // mask 1.
        if (input.decodeSequentially()) {
            companies = input.decodeSerializableElement(descriptor, 0, serializers[0].value, null)
            seen = 1
        } else {
            var mask = 0
            var reading = true
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    else -> if (index != 0) {
                        throw SerializationException("An unknown field for index $index")
                    } else {
                        // The list read so far is passed back in, so a repeated "companies" key is
                        // handled by the list serializer instead of starting from null.
                        companies = input.decodeSerializableElement(descriptor, 0, serializers[0].value, companies)
                        mask = mask or 1
                    }
                }
            }
            seen = mask
        }
        input.endStructure(descriptor)
        // When the key was missing, mask is 0 and the constructor throws.
        return CompanyResponseApi(seen, companies)
    }

    override fun serialize(encoder: Encoder, value: CompanyResponseApi) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The list is always written, even when empty.
        output.encodeSerializableElement(descriptor, 0, CompanyResponseApi.childSerializers[0].value, value.companies)
        output.endStructure(descriptor)
    }
}
