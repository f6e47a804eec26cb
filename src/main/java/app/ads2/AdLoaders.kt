package app.ads2

import ads.interstitial.InterstitialAdHolder
import app.user.UserInfo
import com.dormedor.skorolek.App
import com.dormedor.skorolek.MainActivity

/**
 * The ad slots of the start's answer ([UserInfo] carries the ad unit ids): each banner slot gets
 * its loader from [AdManager.provider] into [AdManager.adLimitsMap], which the feed and basket
 * slots draw from (as SyncCollector fills it from its start answer), and the current MainActivity
 * gets its interstitial slot. The native and feed-ad slots have no loader in the build yet, so
 * they stay empty.
 */
fun AdManager.initLoaders(info: UserInfo) {
    val factory = provider ?: return
    adLimitsMap = mapOf(
        AdSource.companiesBanner to factory.banner(info.companiesBannerYaAd),
        AdSource.lastDiscountsBanner to factory.banner(info.lastDiscountsBannerYaAd),
        AdSource.rubricsBanner to factory.banner(info.rubricsBanner),
        AdSource.searchBanner to factory.banner(info.searchBannerYaAd),
        AdSource.basketBanner to factory.banner(info.basketBannerYaAd),
        AdSource.searchInlineBanner to factory.banner(info.searchInlineYaAd),
        AdSource.lastDiscountsInlineBanner to factory.banner(info.lastDiscountsInlineBannerYaAd),
        AdSource.basketInlineBanner to factory.banner(info.basketInlineBannerYaAd),
        AdSource.discountInlineBanner to factory.banner(info.discountsInlineBannerYaAd),
        AdSource.companiesInlineBanner to factory.banner(info.companiesInlineBannerYaAd),
    )
    val activity = capture.CurrentActivity.holder?.activity as? MainActivity ?: return
    activity.interstitialHolder = InterstitialAdHolder(info.interstitial, App.instance!!)
}
