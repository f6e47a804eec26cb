// Stand-in for the Yandex Mobile Ads native ad loader (com.yandex.android:mobileads), which can't
// be had here. A load calls the listener back on the main thread, as the SDK does, with a plain
// native ad: no media and no image, and its title, once bound, names the ad unit.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(PlainNativeAd(configuration.adUnitId)) }
    }

    private class PlainNativeAd(private val unitId: String) : NativeAd {
        override val adAssets: NativeAdAssets = object : NativeAdAssets {
            override val media: Any? = null
            override val image: Any? = null
        }
        override val adType: NativeAdType = NativeAdType.CONTENT

        override fun bindNativeAd(binder: NativeAdViewBinder) {
            (binder.assetViews["title"] as? TextView)?.text = "Ad: $unitId"
        }

        override fun setNativeAdEventListener(listener: NativeAdEventListener?) = Unit

        override fun loadImages() = Unit
    }
}
