/*
 * Wraps a payload of any type T with a nullable status string and serializes it through a
 * serializer built from the payload's own serializer. ApiResponseSerializer reads and writes two
 * elements, data at index 0 and status at index 1, and tracks which were seen in a two-bit mask.
 * Both keys must be present when decoding. Both are always written, with status written even when
 * null.
 */
package discount

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The with argument makes ApiResponseSerializer the serializer for this class, so the data element
 * is handled by whatever serializer it is given for T.
 */
@Serializable(with = ApiResponseSerializer::class)
data class ApiResponse<T>(
    val data: T,
    val status: String?
)

/**
 * Serializer for ApiResponse<T>, built around the serializer for its data element. The serial
 * name is the same for every T.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ApiResponseSerializer<T>(
    val dataSerializer: KSerializer<T>,
) : GeneratedSerializer<ApiResponse<T>> {

    /**
     * The descriptor is built per serializer instance from dataSerializer's descriptor. Status is
     * not marked optional, unlike the nullable elements in AdBlockSerializer.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.discount.ApiResponse") {
            element("data", dataSerializer.descriptor)
            element("status", String.serializer().nullable.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(dataSerializer, String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ApiResponse<T> =
        decoder.beginStructure(descriptor).run {
            var data0: T? = null
            var string1: String? = null
            var bitSet = 0
            if (decodeSequentially()) {
                data0 = decodeSerializableElement(descriptor, 0, dataSerializer, null)
                string1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                bitSet = 0x3
            } else {
                var elementIndex = 0
                while (elementIndex != -1) {
                    when (decodeElementIndex(descriptor).also { elementIndex = it }) {
                        -1 -> elementIndex = -1
                        0 -> {
                            data0 = decodeSerializableElement(
                                descriptor, 0, dataSerializer, data0,
                            )
                            bitSet = bitSet or 0x1
                        }
                        1 -> {
                            string1 = decodeNullableSerializableElement(
                                descriptor, 1, String.serializer(), string1,
                            )
                            bitSet = bitSet or 0x2
                        }
                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
            this.endStructure(descriptor)
            // Both elements are required.
            if ((bitSet and 0x3) != 0x3) {
                // For example, input with only "data" leaves bitSet at 0x1, and 0x1 and 0x3 is
                // 0x1, so the missing status element is reported even though its type is nullable.
                throwMissingFieldException(bitSet, 0x3, descriptor)
            }
            // data0 as T is unchecked. The mask check guarantees that element 0 was decoded, so a
            // null here can only come from a T that itself allows null.
            return@run ApiResponse(data0 as T, string1)
        }

    override fun serialize(encoder: Encoder, value: ApiResponse<T>) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor, 0, dataSerializer, value.data,
            )
            encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.status,
            )
            this.endStructure(descriptor)
        }
    }

    /**
     * Exposes dataSerializer as the serializer for the type parameter, the same one used for
     * element 0.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(dataSerializer)
}
