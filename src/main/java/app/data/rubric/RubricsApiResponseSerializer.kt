/*
 * Reads and writes RubricsApiResponse, whose only element, list, is handled by the lazily created
 * list serializer stored on RubricsApiResponse. Decoding tracks that element with a one-bit mask
 * and fails unless it was read.
 */
package app.data.rubric

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RubricsApiResponseSerializer : GeneratedSerializer<RubricsApiResponse> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.rubric.RubricsApiResponse") {
            // Reading the descriptor here forces the lazy serializer, so it is created when this
            // object initializes.
            element("list", RubricsApiResponse.serializers[0].value.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        RubricsApiResponse.serializers[0].value
    )

    override fun deserialize(decoder: Decoder): RubricsApiResponse {
        var rubrics: List<Rubric>? = null
        // Bit set of the elements read so far
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        val serializers = RubricsApiResponse.serializers
        if (input.decodeSequentially()) {
            rubrics = input.decodeSerializableElement(descriptor, 0, serializers[0].value)
            seen = 1
        } else {
            var unknownIndex = true
            while (unknownIndex) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        unknownIndex = false
                    }

                    0 -> {
                        // The value from an earlier occurrence of the key is passed in as the
                        // previous value, for the list serializer to build on instead of starting
                        // empty.
                        rubrics = input.decodeSerializableElement(descriptor, 0, serializers[0].value, rubrics)
                        seen = seen or 0x00000001
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // A missing list throws here, so the cast below only runs once rubrics was assigned; an
        // empty array still counts as present and yields an empty list.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return RubricsApiResponse(rubrics as List<Rubric>)
    }

    /**
     * Writes the list key even when the list is empty.
     */
    override fun serialize(encoder: Encoder, value: RubricsApiResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, RubricsApiResponse.serializers[0].value, value.rubrics)
        output.endStructure(descriptor)
    }
}
