/*
 * Holds one location entry decoded with kotlinx.serialization from snake_case keys. Both addresses
 * and the coordinates are required, while the distance note, opening note and isOpen default to
 * null when absent.
 */
package app.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shared.data.entity.company.CompanyMapApiResponse.Filial")
data class Filial(
    val address: String,
    @SerialName("address_short") val addressShort: String,
    @SerialName("distance_note") val distanceNote: String? = null,
    @SerialName("lat") val lat: Double,
    @SerialName("lon") val lon: Double,
    @SerialName("is_open") val isOpen: Boolean? = null,
    @SerialName("open_note") val openNote: String? = null
)
