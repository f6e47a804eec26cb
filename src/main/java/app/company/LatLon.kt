package app.company

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** A map point of the company-map response ("coord_center"). Both coordinates are required. */
@Serializable(with = LatLonSerializer::class)
data class LatLon(
    val lat: Double,
    val lon: Double
) {
    // Used by the serializer; fails when a required field was not read (bit 1 lat, bit 2 lon).
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, lat: Double, lon: Double) : this(
        kotlin.run {
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, LatLonSerializer.descriptor)
            }
            lat
        },
        lon
    )
}
