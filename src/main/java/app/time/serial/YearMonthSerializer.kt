/*
 * Serializes kotlinx.datetime.YearMonth as a single string primitive: serialize writes
 * value.toString(), and deserialize passes the decoded string to YearMonth.parse. A round trip
 * therefore relies on parse accepting the text that toString produces.
 */
package app.time.serial

import kotlinx.datetime.YearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object YearMonthSerializer : KSerializer<YearMonth> {
    val primitiveDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.YearMonth", PrimitiveKind.STRING)
    override val descriptor: SerialDescriptor get() = primitiveDescriptor
    override fun deserialize(decoder: Decoder): YearMonth {
        val isoString = decoder.decodeString()
        // If the string is malformed, YearMonth.parse throws, and the exception propagates out of
        // deserialize unchanged.
        return YearMonth.parse(isoString)
    }

    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.encodeString(value.toString())
    }
}
