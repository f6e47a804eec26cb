/*
 * Deserializable payload whose JSON key "all" holds the list of city models.
 */
package app.city

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CitiesApiResponse(
    @SerialName("all")
    public val cities: List<CityApiModel>,
)
