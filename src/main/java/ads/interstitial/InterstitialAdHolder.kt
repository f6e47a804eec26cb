package ads.interstitial

import android.content.Context
import app.ads2.AdManager
import app.ads2.AdType
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

/**
 * The activity's interstitial slot: the loaded ad (null when none is ready), the placement key it
 * is shown for, and what runs once it is dismissed (SheetHost adds the deferred screen there).
 * Built at start with the interstitial ad unit of the server's answer (as SyncCollector builds
 * its InterstitialController): it loads an ad, counts each show under [adId], and loads the next
 * one once an ad is dismissed, as an interstitial is shown only once.
 */
class InterstitialAdHolder(private val adUnitId: String, context: Context) : InterstitialAdLoadListener, InterstitialAdEventListener {
    var interstitialAd: InterstitialAd? = null

    var adId: String? = null

    var onAdDismissed: (() -> Unit)? = null

    private val loader = InterstitialAdLoader(context)

    init {
        loader.setAdLoadListener(this)
        loader.loadAd(AdRequestConfiguration.Builder(adUnitId).build())
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.setAdEventListener(this)
        this.interstitialAd = interstitialAd
    }

    override fun onAdShown() {
        AdManager.recordAdShown(AdType.Interstitial, adId)
    }

    override fun onAdDismissed() {
        interstitialAd = null
        onAdDismissed?.invoke()
        onAdDismissed = null
        loader.loadAd(AdRequestConfiguration.Builder(adUnitId).build())
    }
}
