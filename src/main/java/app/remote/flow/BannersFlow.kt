/*
 * Turns the company banner response into UI banner models: it reads the stored token, calls
 * getCompanyById, maps each banner and its partner into TallaToUiModel and RaldaviaPartnerInfo,
 * and translates screen names into SearchTab values.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.api
import app.discount.SearchTab
import prefs.PrefKey
import raldavia.model.TallaToUiModel
import raldavia.model.RaldaviaBannersInfo
import raldavia.model.RaldaviaPartnerInfo
import raldavia.model.PartnerConditions
import raldavia.model.PartnerUrlType as UrlType
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that fetches banner info once per collection and emits a single RaldaviaBannersInfo.
 */
fun bannersFlow() = flow {
    // A missing token is sent as an empty string instead of skipping the request.
    val token = PrefKey.token.read() ?: ""
    // The data payload carries both the banner list and the periodicity emitted below.
    val  banners = KtorfitHolder.api.getCompanyById(token).data
    // Banners keep the server order, and prioritization is only copied, not used to sort; unknown
    // screen names are dropped by mapNotNull, so ["searchBanner", "x"] becomes [SearchTab.Search].
    val banners2 = banners.banners.map { banner ->
        TallaToUiModel(
            id = banner.id,
            image = banner.image,
            url = banner.url,
            prioritization = banner.prioritization,
            backgroundColor = banner.backgroundColor,
            title = banner.title,
            description = banner.description,
            textColor = banner.textColor,
            partner = RaldaviaPartnerInfo(
                name = banner.partner.name,
                licenseName = banner.partner.licenseName,
                licenseUrl = banner.partner.licenseUrl,
                licenseUrlType = banner.partner.licenseUrlType,
                conditions = if (banner.partner.conditionsUrl !=null && banner.partner.conditionsUrlType != null ) {
                    // Conditions exist only when both url and url type are present, which is why
                    // the !! cannot fail; "pdf" and "web" map to UrlType, and any other type
                    // throws, ending the flow with that error so no banners are emitted.
                    PartnerConditions(
                        name = banner.partner.conditionsName ?: "",
                        url = banner.partner.conditionsUrl!!,
                        urlType = when (banner.partner.conditionsUrlType) {
                            "pdf" -> UrlType.PDF
                            "web" -> UrlType.WEB
                            else -> throw IllegalStateException("Unknown url type: ${banner.partner.conditionsUrlType}")
                        }
                    )
                } else null,
                additionalInfo = banner.partner.additionalInfo,
            ),
            erid = banner.erid,
            screens = banner.screens.mapNotNull { screen ->
                when(screen) {
                    "rubricsBanner" -> SearchTab.Rubrics
                    "productCardBanner" -> SearchTab.LastDiscounts
                    "searchBanner" -> SearchTab.Search
                    "companiesBanner" -> SearchTab.Companies
                    "bookletBanner" -> SearchTab.Scans
                    "basketBanner" -> SearchTab.Basket
                    else -> null
                }
            },
        )
    }
    // Exactly one value is emitted per collection, only after every banner has mapped.
    emit(
        RaldaviaBannersInfo(
            periodicity = banners.periodicity,
            banners = banners2
        )
    )
}
