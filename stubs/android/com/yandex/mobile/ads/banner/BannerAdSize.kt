// Stand-in for the Yandex Mobile Ads banner size (com.yandex.android:mobileads): a sticky banner
// is as wide as asked (dp) and 50 dp high.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun stickySize(context: Context, width: Int): BannerAdSize = BannerAdSize(width, 50)
    }
}
