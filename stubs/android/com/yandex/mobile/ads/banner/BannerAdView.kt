// Stand-in for the Yandex Mobile Ads banner view (com.yandex.android:mobileads), which can't be had
// here. loadAd fills the view with a plain ad, a text naming the ad unit, and calls the listener
// back on the main thread as the SDK does: loaded, then the impression.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : FrameLayout(context) {
    private var size: BannerAdSize? = null
    private var unitId: String? = null
    private var listener: BannerAdEventListener? = null

    fun setAdSize(size: BannerAdSize) {
        this.size = size
    }

    fun setAdUnitId(id: String) {
        unitId = id
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            removeAllViews()
            addView(TextView(context).apply { text = "Ad: $unitId" })
            listener?.onAdLoaded()
            listener?.onImpression(null)
        }
    }
}
