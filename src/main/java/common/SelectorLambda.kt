package common

import ads.AppOpenAdManager
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener

/** Ad load listener whose body is chosen by [kind]. */
class SelectorLambda(val kind: Int) : AppOpenAdLoadListener {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        when (kind) {
            // The splash's app-open ad: the manager keeps it and goes on, unless the load timed out.
            8 -> AppOpenAdManager.onLoaded(appOpenAd)
        }
    }
}
