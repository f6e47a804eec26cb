/*
 * Describes the user profile decoded with kotlinx.serialization: the user's id, token, city,
 * sections, rubrics, companies and flags, plus many ad unit identifier strings. SerialName maps
 * each snake_case JSON key onto a camelCase property. Only fcmToken, customBanner and customSlider
 * have defaults, so they may be missing from the input. Under the default Json settings every
 * other key, including the nullable onboarding, must be present or decoding throws.
 */
package app.user

import app.city.CityApiModel
import discount.CustomBannerInfo
import discount.CustomSlider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.company.Company
import app.data.rubric.Rubric
import section.Section
import serializers.OnboardingInfo

/**
 * A property name often differs from its key beyond case, so search by key: rubricsYaNative reads
 * rubrics_ya_ad and discountNativeYaAd reads discount_fs_ya_ad.
 */
@Serializable
data class UserInfo(
    val id: Int,
    val token: String,
    val city: CityApiModel,
    @SerialName("fcm_token") val fcmToken: String? = null,
    @SerialName("is_pushes_enabled") val isPushesEnabled: Boolean,
    val sections: List<Section>,
    @SerialName("my_rubrics") val myRubrics: List<Rubric>,
    val onboarding: OnboardingInfo?,
    @SerialName("rubrics_ya_ad") val rubricsYaNative: String,
    @SerialName("search_native_ya_ad") val searchNativeYaAd: String,
    @SerialName("companies_banner_ya_ad") val companiesBannerYaAd: String,
    @SerialName("app_open") val appOpenId: String,
    @SerialName("search_inline_banner") val searchInlineYaAd: String,
    @SerialName("basket_banner_ya_ad") val basketBannerYaAd: String,
    @SerialName("fallback_banner_ya_id") val fallbackBannerYaAd: String,
    @SerialName("last_discounts_inline_banner") val lastDiscountsInlineBannerYaAd: String,
    @SerialName("basket_inline_banner") val basketInlineBannerYaAd: String,
    @SerialName("companies_custom_banner") val customBanner: CustomBannerInfo? = null,
    @SerialName("companies_custom_slider") val customSlider: CustomSlider? = null,
    @SerialName("discount_fs_ya_ad") val discountNativeYaAd: String,
    @SerialName("ya_search_banner") val searchBannerYaAd: String,
    @SerialName("ya_rubrics_banner") val rubricsBanner: String,
    @SerialName("feed_ad") val feedAd: String,
    @SerialName("discount_inline_banner") val discountsInlineBannerYaAd: String,
    val interstitial: String,
    @SerialName("last_discounts_banner_ya_id") val lastDiscountsBannerYaAd: String,
    @SerialName("last_discounts_ya_ad") val lastDiscountsNativeAd: String,
    @SerialName("companies_inline_banner") val companiesInlineBannerYaAd: String,
    @SerialName("ad_disable_ya_ad") val disableYaAd: String,
    val companies: List<Company>,
    val flags: List<Flag>
)
