/*
 * Holds partner and license details, with nullable conditions and extra text.
 */
package raldavia.model

data class RaldaviaPartnerInfo(
    val name: String,
    val licenseName: String,
    val licenseUrl: String,
    val licenseUrlType: String,
    val conditions: PartnerConditions?,
    val additionalInfo: String
)
