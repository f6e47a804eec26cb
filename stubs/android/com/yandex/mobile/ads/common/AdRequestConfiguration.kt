// Stand-in for the Yandex Mobile Ads request configuration (com.yandex.android:mobileads), which
// can't be had here: it only carries the ad unit id the project builds it with.
package com.yandex.mobile.ads.common

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequestConfiguration = AdRequestConfiguration(adUnitId)
    }
}
