package app.company

import kotlinx.serialization.Serializable

/**
 * Keys are the property names as written; both are required, so a missing key fails decoding.
 */
@Serializable
data class AddCompanyModel(
    val logoUrl: String,
    val name: String,
)
