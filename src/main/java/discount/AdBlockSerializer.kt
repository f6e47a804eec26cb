/*
 * Reads and writes AdBlock by hand against the kotlinx.serialization decoder and encoder APIs,
 * using twelve elements whose indexes 0 to 11 follow the AdBlock constructor order. The
 * descriptor, childSerializers and the decode and encode calls must all keep that index order,
 * since each element is addressed by its position. Decoding collects values into locals and sets
 * one bit per index in bitSet, then checks the required bits before building the object. Encoding
 * always writes the six non-null properties and writes each nullable one only when it is non-null
 * or the encoder asks for defaults.
 */
package discount

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AdBlockSerializer : GeneratedSerializer<AdBlock> {

    /**
     * Each nullable element is marked optional, so its key may be absent and decoding still
     * succeeds with null. The non-null elements are not optional, and the bit check in deserialize
     * enforces them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.discount.AdBlock") {
            element("id", String.serializer().descriptor)
            element("interva_minutes", Int.serializer().nullable.descriptor, isOptional = true)
            element("type_ad", String.serializer().descriptor)
            element("type", String.serializer().descriptor)
            element("start_time", String.serializer().nullable.descriptor, isOptional = true)
            element("end_time", String.serializer().nullable.descriptor, isOptional = true)
            element("daily_limit", Int.serializer().nullable.descriptor, isOptional = true)
            element("screen_name", String.serializer().nullable.descriptor, isOptional = true)
            element("list_position", Int.serializer().descriptor)
            element("is_priority", Boolean.serializer().descriptor)
            element("cooldown_minutes", Int.serializer().descriptor)
            element("created_at", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * The entries must match the descriptor element by element, with each nullable wrapper at the
     * same index as an optional element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Int.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            String.serializer().nullable,
        )

    /**
     * There are two decoding paths. When decodeSequentially is true, the elements arrive in index
     * order and all twelve are read in one pass. Otherwise the decoder returns element indexes in
     * the order the input holds them, until -1 ends the structure.
     */
    override fun deserialize(decoder: Decoder): AdBlock =
        decoder.beginStructure(descriptor).run {
            var string0: String? = null
            var int1: Int? = null
            var string2: String? = null
            var string3: String? = null
            var string4: String? = null
            var string5: String? = null
            var int6: Int? = null
            var string7: String? = null
            // int8, boolean9 and int10 start at placeholder values only so that they are
            // definitely assigned; the required-bit check stops a placeholder from reaching the
            // constructor unless its key was read.
            var int8 = 0
            var boolean9 = false
            var int10 = 0
            var string11: String? = null
            // Bit n stands for element index n; for example, reading list_position (index 8) sets
            // 0x100.
            var bitSet = 0
            if (decodeSequentially()) {
                string0 = decodeStringElement(descriptor, 0)
                int1 = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                string2 = decodeStringElement(descriptor, 2)
                string3 = decodeStringElement(descriptor, 3)
                string4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                string5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
                int6 = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
                string7 = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
                int8 = decodeIntElement(descriptor, 8)
                boolean9 = decodeBooleanElement(descriptor, 9)
                int10 = decodeIntElement(descriptor, 10)
                string11 = decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
                // All twelve elements were read, so every bit from 0x1 to 0x800 is set, which
                // gives 0xfff.
                bitSet = 0xfff
            } else {
                var elementIndex = 0
                while (elementIndex != -1) {
                    // The decoded index is stored in elementIndex so that the loop condition sees
                    // -1 and stops; an index outside 0 to 11 throws SerializationException.
                    when (decodeElementIndex(descriptor).also { elementIndex = it }) {
                        -1 -> elementIndex = -1
                        0 -> {
                            string0 = decodeStringElement(descriptor, 0)
                            bitSet = bitSet or 0x1
                        }
                        // Each case assigns its variable again, so if a key appears twice the
                        // later value is kept; the nullable cases also pass the value read so far
                        // as previousValue.
                        1 -> {
                            int1 = decodeNullableSerializableElement(
                                descriptor, 1, Int.serializer(), int1,
                            )
                            bitSet = bitSet or 0x2
                        }
                        2 -> {
                            string2 = decodeStringElement(descriptor, 2)
                            bitSet = bitSet or 0x4
                        }
                        3 -> {
                            string3 = decodeStringElement(descriptor, 3)
                            bitSet = bitSet or 0x8
                        }
                        4 -> {
                            string4 = decodeNullableSerializableElement(
                                descriptor, 4, String.serializer(), string4,
                            )
                            bitSet = bitSet or 0x10
                        }
                        5 -> {
                            string5 = decodeNullableSerializableElement(
                                descriptor, 5, String.serializer(), string5,
                            )
                            bitSet = bitSet or 0x20
                        }
                        6 -> {
                            int6 = decodeNullableSerializableElement(
                                descriptor, 6, Int.serializer(), int6,
                            )
                            bitSet = bitSet or 0x40
                        }
                        7 -> {
                            string7 = decodeNullableSerializableElement(
                                descriptor, 7, String.serializer(), string7,
                            )
                            bitSet = bitSet or 0x80
                        }
                        8 -> {
                            int8 = decodeIntElement(descriptor, 8)
                            bitSet = bitSet or 0x100
                        }
                        9 -> {
                            boolean9 = decodeBooleanElement(descriptor, 9)
                            bitSet = bitSet or 0x200
                        }
                        10 -> {
                            int10 = decodeIntElement(descriptor, 10)
                            bitSet = bitSet or 0x400
                        }
                        11 -> {
                            string11 = decodeNullableSerializableElement(
                                descriptor, 11, String.serializer(), string11,
                            )
                            bitSet = bitSet or 0x800
                        }
                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
            // endStructure pairs with the beginStructure call that opens this run block and runs
            // before the required-field check.
            this.endStructure(descriptor)
            // Elements 0, 2, 3, 8, 9 and 10 are required.
            if ((bitSet and 0x70d) != 0x70d) {
                // For example, input without "type" leaves bit 0x8 clear, so bitSet and 0x70d
                // gives 0x705, which differs from 0x70d, and throwMissingFieldException reports
                // the missing element from the descriptor.
                throwMissingFieldException(bitSet, 0x70d, descriptor)
            }
            // The mask check means string0, string2 and string3 were each assigned from
            // decodeStringElement, which returns a non-null String, so these !! assertions hold.
            // The nullable elements pass through as read and are null when absent.
            return@run AdBlock(
                string0!!,
                int1,
                string2!!,
                string3!!,
                string4,
                string5,
                int6,
                string7,
                int8,
                boolean9,
                int10,
                string11,
            )
        }

    /**
     * Elements are written in index order 0 to 11, the same order the descriptor declares.
     */
    override fun serialize(encoder: Encoder, value: AdBlock) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            // The value is written when it is non-null or when shouldEncodeElementDefault returns
            // true for this encoder. Otherwise the key is left out, which decoding accepts because
            // the descriptor marks the element optional.
            if (this.shouldEncodeElementDefault(descriptor, 1) ||
                value.intervalMinutes != null
            ) {
                encodeNullableSerializableElement(
                    descriptor, 1, Int.serializer(), value.intervalMinutes,
                )
            }
            encodeStringElement(descriptor, 2, value.typeAd)
            encodeStringElement(descriptor, 3, value.type)
            if (this.shouldEncodeElementDefault(descriptor, 4) ||
                value.startTime != null
            ) {
                encodeNullableSerializableElement(
                    descriptor, 4, String.serializer(), value.startTime,
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 5) ||
                value.endTime != null
            ) {
                encodeNullableSerializableElement(
                    descriptor, 5, String.serializer(), value.endTime,
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 6) ||
                value.dailyLimit != null
            ) {
                encodeNullableSerializableElement(
                    descriptor, 6, Int.serializer(), value.dailyLimit,
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 7) ||
                value.screen != null
            ) {
                encodeNullableSerializableElement(
                    descriptor, 7, String.serializer(), value.screen,
                )
            }
            // These three primitive elements are always written, because decoding treats them as
            // required.
            encodeIntElement(descriptor, 8, value.listPosition)
            encodeBooleanElement(descriptor, 9, value.isPriority)
            encodeIntElement(descriptor, 10, value.cooldownMinutes)
            if (this.shouldEncodeElementDefault(descriptor, 11) ||
                value.createdAt != null
            ) {
                encodeNullableSerializableElement(
                    descriptor, 11, String.serializer(), value.createdAt,
                )
            }
            this.endStructure(descriptor)
        }
    }
}
