package partner

import raldavia.model.PartnerConditions

/**
 * A partner's legal details as the partner sheet (PartnerInfoBottomSheet) and the ad partner block
 * (ComposableBlock kind 4) show them: the partner site [url], the company behind it ([infoLink]),
 * its OGRN, the bank licence and, when present, the conditions link.
 */
data class PartnerInfo(
    val name: String,
    val url: String,
    val infoLink: String,
    val ogrn: String,
    val licenseName: String,
    val licenseUrl: String,
    val conditions: PartnerConditions?,
    val details: String,
)
