package app.user

import app.city.CityApiModel
import discount.CustomBannerInfo
import discount.CustomSlider
import kotlinx.serialization.Serializable
import serializers.OnboardingInfo

/**
 * Fields without a default must be present in the JSON. onboarding is nullable but has no default,
 * so it must still be sent, even as null. fcmToken, customBanner and customSlider may be left out
 * and become null.
 */
@Serializable
data class UserInfo(
    val id: Int,
    val token: String,
    val city: CityApiModel,
    val fcmToken: String? = null,
    val isPushesEnabled: Boolean,
    val sections: List<Section.Api>,
    val myRubrics: List<Section.Api>,
    val onboarding: OnboardingInfo?,
    val rubricsYaNative: String,
    val searchNativeYaAd: String,
    val companiesBannerYaAd: String,
    val appOpenId: String,
    val searchInlineYaAd: String,
    val basketBannerYaAd: String,
    val fallbackBannerYaAd: String,
    val lastDiscountsInlineBannerYaAd: String,
    val basketInlineBannerYaAd: String,
    val customBanner: CustomBannerInfo? = null,
    val customSlider: CustomSlider? = null,
    val discountNativeYaAd: String,
    val searchBannerYaAd: String,
    val rubricsBanner: String,
    val feedAd: String,
    val discountsInlineBannerYaAd: String,
    val interstitial: String,
    val lastDiscountsBannerYaAd: String,
    val lastDiscountsNativeAd: String,
    val companiesInlineBannerYaAd: String,
    val disableYaAd: String,
    val companies: List<CompanyInfoAPI>,
    val flags: List<Flag>
)
