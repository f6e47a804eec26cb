// Stand-in for the Yandex Mobile Ads feed appearance (com.yandex.android:mobileads): card width and
// corner radius, both in dp.
package com.yandex.mobile.ads.feed

class FeedAdAppearance private constructor(val cardWidth: Int, val cardCornerRadius: Double?) {
    class Builder(private val cardWidth: Int) {
        private var cornerRadius: Double? = null

        fun setCardCornerRadius(radius: Double) = apply { cornerRadius = radius }

        fun build(): FeedAdAppearance = FeedAdAppearance(cardWidth, cornerRadius)
    }
}
