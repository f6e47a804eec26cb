package app.ads2

import ads.interstitial.InterstitialAdHolder
import app.ads.FeedAdLoader
import app.user.UserInfo
import com.dormedor.skorolek.App
import com.dormedor.skorolek.MainActivity

/**
 * The ad slots of the start's answer ([UserInfo] carries the ad unit ids): each banner slot gets
 * its loader from [AdManager.provider] into [AdManager.adLimitsMap], which the feed and basket
 * slots draw from (as SyncCollector fills it from its start answer), and the current MainActivity
 * gets its interstitial slot. The native slots get native loaders and the feed slot a feed
 * loader, as SyncCollector gives them.
 */
fun AdManager.initLoaders(info: UserInfo) {
    val factory = provider ?: return
    adLimitsMap = mapOf(
        AdSource.companiesBanner to factory.banner(info.companiesBannerYaAd),
        AdSource.discountFsNative to factory.nativeAd(info.discountNativeYaAd),
        AdSource.lastDiscountsNative to factory.nativeAd(info.lastDiscountsNativeAd),
        AdSource.rubricsNative to factory.nativeAd(info.rubricsYaNative),
        AdSource.searchNative to factory.nativeAd(info.searchNativeYaAd),
        AdSource.feedAd to FeedAdLoader(info.feedAd),
        AdSource.lastDiscountsBanner to factory.banner(info.lastDiscountsBannerYaAd),
        AdSource.rubricsBanner to factory.banner(info.rubricsBanner),
        AdSource.searchBanner to factory.banner(info.searchBannerYaAd),
        AdSource.basketBanner to factory.nativeAd(info.basketBannerYaAd),
        AdSource.searchInlineBanner to factory.banner(info.searchInlineYaAd),
        AdSource.lastDiscountsInlineBanner to factory.banner(info.lastDiscountsInlineBannerYaAd),
        AdSource.basketInlineBanner to factory.banner(info.basketInlineBannerYaAd),
        AdSource.discountInlineBanner to factory.banner(info.discountsInlineBannerYaAd),
        AdSource.companiesInlineBanner to factory.banner(info.companiesInlineBannerYaAd),
    )
    val activity = capture.CurrentActivity.holder?.activity as? MainActivity ?: return
    activity.interstitialHolder = InterstitialAdHolder(info.interstitial, App.instance!!)
}
