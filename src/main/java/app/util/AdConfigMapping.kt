package app.util

import ads.AdBlock
import ads2.AdConfigModel
import ads2.AdPlacement
import app.ads2.AdSource
import app.core.toAdType
import app.ui3.YaBannerItem
import ad.analytics.StoreScreen

/**
 * The ad slot for an ad of the given type (the names toAdType reads) on a screen: native, inline
 * (adaptive_inline) and sticky (adaptive_sticky) banners each have their own slot per screen, and
 * feed ads one slot for all screens. Null when the screen has no slot of that kind.
 */
fun adSourceFor(type: String, placement: AdPlacement?): AdSource? =
    when (type.lowercase()) {
        "feed_ad" -> AdSource.feedAd
        "native" -> when (placement) {
            AdPlacement.PRODUCT_CARD -> AdSource.discountFsNative
            AdPlacement.LAST_DISCOUNTS -> AdSource.lastDiscountsNative
            AdPlacement.RUBRICS -> AdSource.rubricsNative
            AdPlacement.SEARCH -> AdSource.searchNative
            else -> null
        }
        "adaptive_inline" -> when (placement) {
            AdPlacement.PRODUCT_CARD -> AdSource.discountInlineBanner
            AdPlacement.LAST_DISCOUNTS -> AdSource.lastDiscountsInlineBanner
            AdPlacement.SEARCH -> AdSource.searchInlineBanner
            AdPlacement.BASKET -> AdSource.basketInlineBanner
            AdPlacement.COMPANIES -> AdSource.companiesInlineBanner
            else -> null
        }
        "adaptive_sticky" -> when (placement) {
            AdPlacement.COMPANIES -> AdSource.companiesBanner
            AdPlacement.LAST_DISCOUNTS -> AdSource.lastDiscountsBanner
            AdPlacement.RUBRICS -> AdSource.rubricsBanner
            AdPlacement.SEARCH -> AdSource.searchBanner
            AdPlacement.BASKET -> AdSource.basketBanner
            else -> null
        }
        else -> null
    }

/**
 * The same for an ad block of the discount details answer, which carries no disable duration.
 */
fun discount.AdBlock.toAdConfigModel(placement: AdPlacement?): AdConfigModel? =
    AdBlock(
        id, intervalMinutes, typeAd, type, startTime, endTime, dailyLimit, screen, listPosition, null,
        isPriority, cooldownMinutes, createdAt,
    ).toAdConfigModel(placement)

/**
 * The settings of one ad block of the ad_blocks answer for the screen it was asked for; null when
 * its type is not one the app knows.
 */
fun AdBlock.toAdConfigModel(placement: AdPlacement?): AdConfigModel? {
    val adType = type.toAdType() ?: return null
    return AdConfigModel(
        id,
        adSourceFor(type, placement),
        adType,
        isPriority,
        listPosition,
        startTime,
        endTime,
        intervalMinutes,
        dailyLimit,
        placement,
        createdAt,
        cooldownMinutes,
        disableDurationMinutes,
    )
}

/**
 * The feed row of an ad block: a slot for the config's source and type, which the feed's ad loader
 * fills; null when the config names no slot.
 */
fun yandexAdItem(isLoading: Boolean, data: StoreScreen?, isCached: Boolean?, config: AdConfigModel): YaBannerItem? =
    config.adSource?.let { YaBannerItem(isLoading, data, isCached, it, config.type) }
