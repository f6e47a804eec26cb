/*
 * Serializable city record with a numeric id and two string name fields.
 */
package app.city

import kotlinx.serialization.Serializable

@Serializable
data class CityApiModel(
    public val id: Int,
    public val name: String,
    public val name2: String,
)
