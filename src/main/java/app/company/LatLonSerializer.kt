/*
 * Converts LatLon to and from a structure with the double fields "lat" and "lon" using
 * kotlinx.serialization. Decoding reads the two numbers in order or by index, sets one bit per
 * field seen, and passes the mask and values to the LatLon constructor. Encoding writes lat and
 * then lon. CompanyMapApiResponse holds such a value as its centre coordinate.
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

object LatLonSerializer : GeneratedSerializer<LatLon> {
    /**
     * The serial name nests LatLon under CompanyMapApiResponse, although the Kotlin class sits
     * directly in app.company.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dormedor.shared.data.entity.company.CompanyMapApiResponse.LatLon"
    ) {
        element("lat", Double.serializer().descriptor)
        element("lon", Double.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer()
    )

    override fun deserialize(decoder: Decoder): LatLon {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Doubles cannot be null, so an absent field leaves 0.0 here; only the mask tells a
        // missing coordinate apart from a real 0.0.
        var lat = 0.0
        var lon = 0.0
        val seen: Int
        // In sequential mode both values are read in order and the mask is set to 3.
        if (input.decodeSequentially()) {
            lat = input.decodeDoubleElement(descriptor, 0)
            lon = input.decodeDoubleElement(descriptor, 1)
            seen = 3
        } else {
            var mask = 0
            var reading = true
            // Bit 1 marks lat and bit 2 marks lon; input such as {"lon": 30.5} ends with mask 2
            // and lat still 0.0.
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> reading = false

                    0 -> {
                        lat = input.decodeDoubleElement(descriptor, 0)
                        mask = mask or 1
                    }

                    1 -> {
                        lon = input.decodeDoubleElement(descriptor, 1)
                        mask = mask or 2
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }

            }
            seen = mask
        }
        input.endStructure(descriptor)
        return LatLon(seen, lat, lon)
    }

    override fun serialize(encoder: Encoder, value: LatLon) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Both coordinates are always written, in index order lat then lon.
        output.encodeDoubleElement(descriptor, 0, value.lat)
        output.encodeDoubleElement(descriptor, 1, value.lon)
        output.endStructure(descriptor)
    }
}
