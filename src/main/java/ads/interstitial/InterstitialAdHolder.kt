package ads.interstitial

import com.yandex.mobile.ads.interstitial.InterstitialAd

/**
 * The activity's interstitial slot: the loaded ad (null when none is ready), the placement key it
 * is shown for, and what runs once it is dismissed (SheetHost adds the deferred screen there).
 */
class InterstitialAdHolder {
    var interstitialAd: InterstitialAd? = null

    var adId: String? = null

    var onAdDismissed: (() -> Unit)? = null
}
