package app.time.serial

import app.di.FileUtils
import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializes DateTimeUnit.TimeBased as a one-element structure holding a Long nanoseconds at index
 * 0, with its descriptor built lazily by LazyValueFactory(1). deserialize takes either the
 * sequential path or the indexed loop, and it builds the unit only after the structure is fully
 * read. An unknown index throws SerializationException, and a missing nanoseconds field throws
 * MissingFieldException, which carries the descriptor's serial name.
 */
object TimeBasedSerializer : KSerializer<DateTimeUnit.TimeBased> {
    val lazyDescriptor = lazy(LazyThreadSafetyMode.PUBLICATION, LazyValueFactory(1))
    override val descriptor: SerialDescriptor get() = lazyDescriptor.value as SerialDescriptor

    override fun deserialize(decoder: Decoder): DateTimeUnit.TimeBased {
        // Kept nullable so that an absent field can be told apart from an explicit 0.
        var nanoseconds = null as Long?
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                nanoseconds = decodeLongElement(descriptor, 0)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // This break leaves the while loop, which ends the structure read at
                        // DECODE_DONE.
                        CompositeDecoder.DECODE_DONE -> break
                        // If nanoseconds appears twice, the later value replaces the earlier one.
                        0 -> nanoseconds = decodeLongElement(descriptor, index)
                        else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        return DateTimeUnit.TimeBased(
            nanoseconds = nanoseconds ?: throw MissingFieldException("nanoseconds", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.TimeBased) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, index = 0, value = value.nanoseconds)
        }
    }
}
