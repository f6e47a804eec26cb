package raldavia.model

/**
 * urlType is a typed value, unlike the plain-string licenseUrlType in RaldaviaPartnerInfo.
 */
data class PartnerConditions(
    val name: String,
    val url: String,
    val urlType: PartnerUrlType
)
