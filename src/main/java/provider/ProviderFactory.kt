package provider

import ad.analytics.StoreListBase
import android.content.res.Configuration
import app.ads.BannerAdLoader
import app.ads.NativeAdBlockLoader
import com.dormedor.skorolek.App

/**
 * The loader factory of the ad slots (kind 7, set as AdManager.provider at start): one loader per
 * ad unit id. Banners take the app's current light or dark theme; native ads load without their
 * images (NativeAdBlockLoader).
 */
class ProviderFactory(private val kind: Int) {
    fun banner(id: String): StoreListBase {
        val night = App.instance!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return BannerAdLoader(id, night != Configuration.UI_MODE_NIGHT_YES)
    }

    fun nativeAd(id: String): StoreListBase = NativeAdBlockLoader(id)
}
