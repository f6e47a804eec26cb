// Stand-in for the Yandex Mobile Ads native ad (com.yandex.android:mobileads), which can't be had
// here: the members the project calls. The stand-in loader serves a plain one.
package com.yandex.mobile.ads.nativeads

interface NativeAd {
    val adAssets: NativeAdAssets
    val adType: NativeAdType

    fun bindNativeAd(binder: NativeAdViewBinder)

    fun setNativeAdEventListener(listener: NativeAdEventListener?)

    /** Loads the ad's images when the request asked not to load them with the ad. */
    fun loadImages()
}
