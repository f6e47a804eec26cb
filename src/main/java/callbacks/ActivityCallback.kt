package callbacks

import ads.AppOpenAdManager
import android.app.Activity
import app.ads2.AdManager
import app.ads2.AdType
import app.ads2.isBlocked
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener

/** Callback run on the main thread whose body is chosen by [kind]. */
class ActivityCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            21 -> {
                // The app-open ad load has ended: show the ad when one is held and its limits and
                // the ad-free period allow it, and go on once it is dismissed; otherwise go on now.
                val activity = first as Activity
                val proceed = second as () -> Unit
                val ad = AppOpenAdManager.appOpenAd
                val canShow = AdManager.shouldShowAd(AdType.AppOpen, null)
                val blocked = AdManager.isBlocked()
                if (ad != null && !activity.isFinishing && canShow && !blocked) {
                    ad.setAdEventListener(object : AppOpenAdEventListener {
                        override fun onAdShown() {
                            AdManager.recordAdShown(AdType.AppOpen, null)
                        }

                        override fun onAdDismissed() {
                            proceed()
                        }
                    })
                    ad.show(activity)
                } else {
                    proceed()
                }
            }
        }
    }
}
