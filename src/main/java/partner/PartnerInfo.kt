package partner

import raldavia.model.PartnerConditions
import raldavia.model.RaldaviaPartnerInfo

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

/**
 * The partner of a TallaTo banner as its sheet shows it: the partner site is the banner's [url]. The
 * banner's data names no other company and no OGRN: the partner's name stands for the company, and
 * the OGRN is empty (the sheet then leaves it out).
 */
fun RaldaviaPartnerInfo.toPartnerInfo(url: String?) =
    PartnerInfo(name, url.orEmpty(), name, "", licenseName, licenseUrl, conditions, additionalInfo)
