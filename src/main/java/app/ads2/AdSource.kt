package app.ads2

/**
 * The ad slot a block is loaded for. The ordinals choose the load counts and reserves in
 * AdManager, so the order must stay as it is.
 */
enum class AdSource {
    companiesBanner,
    discountFsNative,
    lastDiscountsBanner,
    lastDiscountsNative,
    rubricsBanner,
    rubricsNative,
    searchBanner,
    searchNative,
    basketBanner,
    searchInlineBanner,
    lastDiscountsInlineBanner,
    basketInlineBanner,
    feedAd,
    discountInlineBanner,
    companiesInlineBanner,
}
