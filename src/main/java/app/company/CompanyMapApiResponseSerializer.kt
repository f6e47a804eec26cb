/*
 * Hand-built kotlinx.serialization serializer for CompanyMapApiResponse, with three indexed
 * elements: the title string, the filial list and the centre coordinates. The list serializer is
 * taken from slot 1 of CompanyMapApiResponse.childSerializers by calling .value on it, so the list
 * format follows that definition. The descriptor, childSerializers, deserialize and serialize must
 * all use the same index order. Decoding records which elements were read in a bit mask and passes
 * the mask to the constructor together with the decoded values.
 */
package app.company

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CompanyMapApiResponseSerializer : GeneratedSerializer<CompanyMapApiResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.dormedor.shared.data.entity.company.CompanyMapApiResponse") {
            // Each of the three elements is required; deserialize checks the mask.
            element("bottom_sheet_title", String.serializer().descriptor)
            // The !! throws at initialisation if that slot is null.
            element("list", CompanyMapApiResponse.childSerializers[1]!!.value.descriptor)
            element("coord_center", LatLonSerializer.descriptor)
        }

    /**
     * The entries must stay in the descriptor's index order, because formats match element i with
     * serializer i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            CompanyMapApiResponse.childSerializers[1]!!.value,
            LatLonSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CompanyMapApiResponse {
        val composite = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val filialsSerializer = CompanyMapApiResponse.childSerializers[1]!!.value as KSerializer<List<Filial>>

        var local0: String? = null
        var local1: List<Filial>? = null
        var local2: LatLon? = null
        // Bit mask of the elements that were read
        var fieldCounter: Int

        // The format has promised that all elements arrive in declaration order. All three are
        // read directly, and the mask is set to 7 (binary 111), meaning every bit is present.
        if (composite.decodeSequentially()) {
            local0 = composite.decodeStringElement(descriptor, 0)
            local1 = composite.decodeSerializableElement(descriptor, 1, filialsSerializer, null)
            local2 = composite.decodeSerializableElement(descriptor, 2, LatLonSerializer, null)
            fieldCounter = 0x0000_0007
        } else {
            fieldCounter = 0
            var reading = true
            // Indices come in any order until DECODE_DONE, and each element sets its own bit. For
            // example, a title plus coordinates with no list gives 1 or 4 = 5.
            while (reading) {
                when (val idx = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        local0 = composite.decodeStringElement(descriptor, 0)
                        fieldCounter = fieldCounter or 0x0000_0001
                    }
                    1 -> {
                        // The earlier value is passed in so that a repeated key lets the
                        // serializer build on the value already read.
                        local1 = composite.decodeSerializableElement(descriptor, 1, filialsSerializer, local1)
                        fieldCounter = fieldCounter or 0x0000_0002
                    }
                    2 -> {
                        local2 = composite.decodeSerializableElement(descriptor, 2, LatLonSerializer, local2)
                        fieldCounter = fieldCounter or 0x0000_0004
                    }
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
        }
        composite.endStructure(descriptor)

        // Locals for elements that were not read are still null here. The mask tells the
        // constructor which ones were actually read.
        return CompanyMapApiResponse(fieldCounter, local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: CompanyMapApiResponse) {
        val composite = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val filialsSerializer = CompanyMapApiResponse.childSerializers[1]!!.value as KSerializer<List<Filial>>
        // All three elements are always written, in index order, with nothing skipped.
        composite.encodeStringElement(descriptor, 0, value.bottomSheetTitle)
        composite.encodeSerializableElement(descriptor, 1, filialsSerializer, value.filials)

        composite.encodeSerializableElement(descriptor, 2, LatLonSerializer, value.centerLatLon)
        composite.endStructure(descriptor)
    }
}
