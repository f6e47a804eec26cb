// Stand-in for the Yandex Mobile Ads feed request configuration (com.yandex.android:mobileads): it
// only carries the ad unit id the project builds it with.
package com.yandex.mobile.ads.feed

class FeedAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): FeedAdRequestConfiguration = FeedAdRequestConfiguration(adUnitId)
    }
}
