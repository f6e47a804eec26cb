/*
 * Converts ProcAppLinkApiResponse to and from a kotlinx.serialization structure with one required
 * element, companies, at index 0. The descriptor, childSerializers, deserialize and serialize all
 * take the list serializer from ProcAppLinkApiResponse.serializers[0], so they share one lazily
 * built instance. Decoding records the element as one bit in a mask and fails if that bit is never
 * set.
 */
package app.user

import app.company.Company
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProcAppLinkApiResponseSerializer : GeneratedSerializer<ProcAppLinkApiResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.profile.ProcAppLinkApiResponse"
    ) {
        // Building the descriptor reads serializers[0].value, so the lazy list serializer is
        // created when this object is first initialised.
        element("companies", ProcAppLinkApiResponse.serializers[0].value.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ProcAppLinkApiResponse.serializers[0].value
    )

    override fun deserialize(decoder: Decoder): ProcAppLinkApiResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = ProcAppLinkApiResponse.serializers
        var seen = 0
        var field0: List<Company>? = null
        // A decoder that reads sequentially supplies element 0 without an index lookup, so
        // companies is read once and marked seen directly.
        if (input.decodeSequentially()) {
            field0 = input.decodeSerializableElement(
                descriptor,
                0,
                serializers[0].value
            ) as List<Company>
            seen = 1
        } else {
            var notDone = true
            while (notDone) {
                // An index of -1 ends the loop, and any index other than 0 throws
                // SerializationException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> notDone = false
                    0 -> {
                        field0 = input.decodeSerializableElement(
                            descriptor,
                            0,
                            serializers[0].value,
                            field0
                        ) as List<Company>
                        seen = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // endStructure runs before the required check, so an object without companies is read to
        // its end before it is rejected.
        input.endStructure(descriptor)
        // "companies" is required
        if (1 != (seen and 1)) {
            // Example: an empty object leaves seen at 0, so seen and 1 gives 0, which is not 1,
            // and this throws with the missing name taken from the descriptor.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // field0 is non-null here because bit 0 is set only right after field0 is assigned.
        return ProcAppLinkApiResponse(
            companies = field0!!
        )
    }

    override fun serialize(encoder: Encoder, value: ProcAppLinkApiResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            ProcAppLinkApiResponse.serializers[0].value,
            value.companies
        )
        output.endStructure(descriptor)
    }
}
