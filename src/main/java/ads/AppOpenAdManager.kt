package ads

import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.appopenad.AppOpenAd

/**
 * The app-open ad of the splash. One load at a time: [callback] goes on to the next screen once
 * the load has ended, either with an ad ([onLoaded]) or when the timeout ran out ([onTimeout]),
 * whichever comes first; the other then finds no callback and does nothing.
 */
object AppOpenAdManager {
    /** The ad the current load delivered before its timeout; null until then. */
    var appOpenAd: AppOpenAd? = null

    /** Set once the timeout ran out; an ad that loads later is not kept. */
    var timeoutReached = false

    var callback: (() -> Unit)? = null

    /** Runs the load timeout on the main thread, where the ad callbacks also arrive. */
    val handler = Handler(Looper.getMainLooper())

    /** Drops the ad, the callback and the pending timeout of an earlier load. */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        appOpenAd = null
        callback = null
    }

    fun onLoaded(ad: AppOpenAd) {
        if (timeoutReached) return
        appOpenAd = ad
        finish()
    }

    fun onTimeout() {
        timeoutReached = true
        finish()
    }

    /** Runs the callback at most once per load. */
    private fun finish() {
        val next = callback ?: return
        callback = null
        next()
    }
}
