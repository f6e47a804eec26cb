/*
 * Partner details attached to each banner: name, license link and extra info.
 */
package ads

import kotlinx.serialization.Serializable

/**
 * The three conditions fields are optional and decode as null when absent.
 */
@Serializable
data class PartnerData(
    val name: String,
    val licenseName: String,
    val licenseUrl: String,
    val licenseUrlType: String,
    val conditionsName: String? = null,
    val conditionsUrl: String? = null,
    val conditionsUrlType: String? = null,
    val additionalInfo: String
)
