package app.util

import app.adsconfig.ScreenAdsConfig
import app.model.Screen

/** Ads helpers of the companies section's list builder. */
object AppUtils {
    /** Loaded native ads by ad unit id. */
    val nativeAds = HashMap<String, Any>()

    fun configForScreen(config: Map<Screen, ScreenAdsConfig>, screen: Screen): ScreenAdsConfig? = config[screen]

    fun findNativeAd(unitId: String): Any? = nativeAds[unitId]

    /** The ad slots load through CardsViewModel.updateCardAt when they come into view: nothing to prepare here. */
    fun ensureAdsReady() {}
}
