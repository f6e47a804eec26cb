/*
 * Converts AddCompanyDesc to and from a structure with the fields "_type", "company" and
 * "add_data" using kotlinx.serialization. Decoding reads each field into a nullable local, sets
 * one bit per field read, and hands the mask and values to the AddCompanyDesc secondary
 * constructor, which rejects the entry unless all three bits are set. AddCompanyModelSerializer
 * and the generated AddData serializer handle the nested objects. Encoding writes the three
 * elements in descriptor order, and every element index used in both directions must match the
 * positions declared in the descriptor.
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

object AddCompanyDescSerializer : GeneratedSerializer<AddCompanyDesc> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.company.AddCompanyDesc"
    ) {
        // Element order fixes the indexes 0, 1 and 2 used by deserialize and serialize; reordering
        // these lines without changing those indexes would mix up the fields.
        element("_type", String.serializer().descriptor)
        element("company", AddCompanyModelSerializer.descriptor)
        element("add_data", AddData.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        AddCompanyModelSerializer,
        AddData.serializer()
    )

    override fun deserialize(decoder: Decoder): AddCompanyDesc {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var type: String? = null
        var company: AddCompanyModel? = null
        var addData: AddData? = null
        var seen = 0
        // In sequential mode all three fields are read in order, so the mask is set straight to 7.
        if (input.decodeSequentially()) {
            type = input.decodeStringElement(descriptor, 0)
            company = input.decodeSerializableElement(descriptor, 1, AddCompanyModelSerializer, null)
            addData = input.decodeSerializableElement(descriptor, 2, AddData.serializer(), null)
            seen = 7
        } else {
            seen = 0
            var reading = true
            // Each field sets its own bit: _type 1, company 2, add_data 4. Input with only
            // "company" and "add_data" ends with mask 6, which the constructor rejects.
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> reading = false

                    0 -> {
                        type = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The value read so far is passed in, so a duplicate "company" key is
                        // handed to the nested serializer along with the earlier result.
                        company = input.decodeSerializableElement(descriptor, 1, AddCompanyModelSerializer, company)
                        seen = seen or 2
                    }

                    2 -> {
                        addData = input.decodeSerializableElement(descriptor, 2, AddData.serializer(), addData)
                        seen = seen or 4
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }

            }
        }
        input.endStructure(descriptor)
        // No null check happens here; the constructor checks the mask and unwraps the values.
        return AddCompanyDesc(seen, type, company, addData)
    }

    override fun serialize(encoder: Encoder, value: AddCompanyDesc) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The three elements are written in index order 0, 1, 2, matching the descriptor.
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeSerializableElement(descriptor, 1, AddCompanyModelSerializer, value.company)
        output.encodeSerializableElement(descriptor, 2, AddData.serializer(), value.addData)
        output.endStructure(descriptor)
    }
}
