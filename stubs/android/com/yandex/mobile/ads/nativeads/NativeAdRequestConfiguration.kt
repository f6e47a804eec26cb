// Stand-in for the Yandex Mobile Ads native ad request configuration (com.yandex.android:mobileads):
// the ad unit id and whether images load with the ad.
package com.yandex.mobile.ads.nativeads

class NativeAdRequestConfiguration private constructor(
    val adUnitId: String,
    val shouldLoadImagesAutomatically: Boolean,
) {
    class Builder(private val adUnitId: String) {
        private var loadImages = true

        fun setShouldLoadImagesAutomatically(load: Boolean) = apply { loadImages = load }

        fun build(): NativeAdRequestConfiguration = NativeAdRequestConfiguration(adUnitId, loadImages)
    }
}
