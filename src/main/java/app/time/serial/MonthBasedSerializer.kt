/*
 * Reads and writes DateTimeUnit.MonthBased as a structure with one Int element, months, at index
 * 0, using the descriptor that LazyValueFactory(0) builds on first use. deserialize fills a
 * nullable local, either in one sequential read or by looping over element indices, and only then
 * constructs the unit. A missing field raises MissingFieldException, and an unknown index raises
 * SerializationException.
 */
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

object MonthBasedSerializer : KSerializer<DateTimeUnit.MonthBased> {
    /**
     * In PUBLICATION mode, concurrent first readers may each run the factory, but only one result
     * is published, and every later read sees that instance.
     */
    val lazyDescriptor = lazy(LazyThreadSafetyMode.PUBLICATION, LazyValueFactory(0))
    override val descriptor: SerialDescriptor get() = lazyDescriptor.value as SerialDescriptor

    override fun deserialize(decoder: Decoder): DateTimeUnit.MonthBased {
        var months_: Int? = null
        decoder.decodeStructure(descriptor) {
            // decodeSequentially returns true only when the format promises every element in
            // declared order, so index 0 is read directly and the index loop is skipped.
            if (decodeSequentially()) {
                months_ = decodeIntElement(descriptor, 0)
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // A repeated months entry overwrites the earlier one, so the last value
                        // read wins.
                        0 -> months_ = decodeIntElement(descriptor, index)
                        else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        return DateTimeUnit.MonthBased(
            months = months_ ?: throw MissingFieldException("months", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.MonthBased) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, index = 0, value = value.months)
        }
    }
}
