/*
 * Reads and writes Rubric by hand through the kotlinx.serialization structure API. The descriptor
 * fixes the serial name and the seven element indices 0 to 6, and deserialize, serialize and
 * childSerializers all rely on that same order. Decoding fills local variables and records each
 * element found as one bit of a mask. It builds a Rubric only when all seven bits are set.
 */
package app.data.rubric

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RubricSerializer : GeneratedSerializer<Rubric> {

    /**
     * Element order here defines the indices used everywhere below; inserting or reordering an
     * element shifts every index and bit in this object.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.rubric.Rubric") {
            element<Int>("id")
            element<String>("name")
            element<Int>("sort")
            element<Long>("rubric2_id")
            element<String>("rubric2_name")
            element<Int>("rubric2_sort")
            element<Int>("rubric1_sort")
        }

    /**
     * One serializer per element, in descriptor order, matching the element types exactly.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer(), String.serializer(), Int.serializer(), Long.serializer(),
            String.serializer(), Int.serializer(), Int.serializer()
        )

    override fun deserialize(decoder: Decoder): Rubric {
        // These starting values never reach a returned Rubric, because a missing element makes the
        // final mask check throw.
        var id = 0
        var name = ""
        var sort = 0
        var rubric2Id: Long = 0
        var rubric2Name = ""
        var rubric2Sort = 0
        var rubric1Sort = 0
        // Bit set of the elements read so far
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        // In sequential mode the decoder supplies every element in index order, so all seven are
        // read directly and the mask is set to 127, which is binary 1111111.
        if (input.decodeSequentially()) {
            id = input.decodeIntElement(descriptor, 0)
            name = input.decodeStringElement(descriptor, 1)
            sort = input.decodeIntElement(descriptor, 2)
            rubric2Id = input.decodeLongElement(descriptor, 3)
            rubric2Name = input.decodeStringElement(descriptor, 4)
            rubric2Sort = input.decodeIntElement(descriptor, 5)
            rubric1Sort = input.decodeIntElement(descriptor, 6)
            seen = 127
        } else {
            var unknownIndex = true
            while (unknownIndex) {
                // Otherwise elements arrive in any order until the decoder returns -1; each index
                // sets its own bit, 1 shl index, a repeated key just overwrites the value, and an
                // index outside 0 to 6 aborts decoding.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        unknownIndex = false
                    }

                    0 -> {
                        id = input.decodeIntElement(descriptor, 0)
                        seen = seen or 0x00000001
                    }

                    1 -> {
                        name = input.decodeStringElement(descriptor, 1)
                        seen = seen or 0x00000002
                    }

                    2 -> {
                        sort = input.decodeIntElement(descriptor, 2)
                        seen = seen or 0x00000004
                    }

                    3 -> {
                        rubric2Id = input.decodeLongElement(descriptor, 3)
                        seen = seen or 0x00000008
                    }

                    4 -> {
                        rubric2Name = input.decodeStringElement(descriptor, 4)
                        seen = seen or 0x00000010
                    }

                    5 -> {
                        rubric2Sort = input.decodeIntElement(descriptor, 5)
                        seen = seen or 0x00000020
                    }

                    6 -> {
                        rubric1Sort = input.decodeIntElement(descriptor, 6)
                        seen = seen or 0x00000040
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        // Example: if name never arrives, seen is 127 minus 2, which is 125, and the exception
        // names the missing element.
        if (seen != 127) throwMissingFieldException(seen, 127, descriptor)
        return Rubric(id, name, sort, rubric2Id, rubric2Name, rubric2Sort, rubric1Sort)
    }

    /**
     * Writes all seven elements unconditionally in descriptor order, with nothing skipped.
     */
    override fun serialize(encoder: Encoder, value: Rubric) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeIntElement(descriptor, 2, value.sort)
        output.encodeLongElement(descriptor, 3, value.rubric2Id)
        output.encodeStringElement(descriptor, 4, value.rubric2Name)
        output.encodeIntElement(descriptor, 5, value.rubric2Sort)
        output.encodeIntElement(descriptor, 6, value.rubric1Sort)
        output.endStructure(descriptor)
    }
}
