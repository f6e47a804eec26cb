/*
 * Converts AddCompanyModel to and from a structure with the string fields "logo_url" and "name"
 * using kotlinx.serialization. Decoding reads the two strings either in order or by field index,
 * records which ones it saw in a bit mask, and passes the mask with the possibly null strings to
 * the AddCompanyModel constructor. Encoding writes both strings in descriptor order.
 * AddCompanyDescSerializer uses this object for the nested "company" field.
 */
@file:OptIn(InternalSerializationApi::class)

package app.company

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object AddCompanyModelSerializer : GeneratedSerializer<AddCompanyModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.company.AddCompanyModel"
    ) {
        // The wire names use snake case, so "logo_url" maps to the logoUrl property; index 0 is
        // the logo and index 1 is the name.
        element("logo_url", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): AddCompanyModel {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var logoUrl: String? = null
        var name: String? = null
        val seen: Int
        // When the decoder reads in declaration order, both strings are read without an index loop
        // and the mask is set to 3, meaning both bits.
        if (input.decodeSequentially()) {
            logoUrl = input.decodeStringElement(descriptor, 0)
            name = input.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var mask = 0
            var reading = true
            // Bit 1 marks logo_url and bit 2 marks name; input with only "name" finishes with mask
            // 2 and logoUrl still null.
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        logoUrl = input.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }

                    1 -> {
                        name = input.decodeStringElement(descriptor, 1)
                        mask = mask or 2
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            seen = mask
        }
        input.endStructure(descriptor)
        // The mask lets the constructor tell an absent field apart from a field that was present.
        return AddCompanyModel(seen, logoUrl, name)
    }

    override fun serialize(encoder: Encoder, value: AddCompanyModel) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Both strings are always written, in the same index order used for reading.
        output.encodeStringElement(descriptor, 0, value.logoUrl)
        output.encodeStringElement(descriptor, 1, value.name)
        output.endStructure(descriptor)
    }
}
