/*
 * Immutable value pairing a numeric city id with two name strings.
 */
package app.cities

data class CityModel(
    val id: Int,
    val name: String,
    val name2: String,
)
